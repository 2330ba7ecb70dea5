package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.netflix.games.views.ViewBindings.bindView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

/**
 * The view containing a profile name, avatar, and optionally a game handle.
 *
 * @property profileName the profile name
 * @property profileHandle the game handle
 * @property avatar the profile avatar
 */
class ProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val profileName: NetflixTextView by bindView(R.id.profile_name)
    val profileHandle: NetflixTextView by bindView(R.id.profile_handle)
    val profileHandleContainer: LinearLayout by bindView(R.id.profile_handle_container)
    val avatar: NetflixImageView by bindView(R.id.avatar)
    val pinLock: NetflixImageView by bindView(R.id.avatar_pin_lock)
    val profileHandleIcon: NetflixImageView by bindView(R.id.icon_handle)

    init {
        // Attaches the inflated children to this view, so the ids bound above are found among its
        // own children.
        LayoutInflater.from(context).inflate(R.layout.profile_view, this)
    }

    /**
     * Screen readers announce a profile tile as a button, since the whole tile is the thing that
     * gets clicked.
     */
    override fun getAccessibilityClassName(): CharSequence = Button::class.java.name
}
