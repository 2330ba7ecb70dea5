/*
 * Popup notification view with an avatar, title and body, which inflates its layout into itself at
 * construction. Each property setter stores the value and updates its view. Title and body hide
 * their text view when set to null, while the avatar only loads an image for a non-null URL.
 */
package com.netflix.games.social.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.netflix.games.views.ViewBindings.bindView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

class SocialNotificationView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NotificationsView(context, attrs, defStyleAttr) {

    private val avatarView: NetflixImageView by bindView(R.id.avatar)
    private val bodyView: NetflixTextView by bindView(R.id.body)
    private val titleView: NetflixTextView by bindView(R.id.title)

    init {
        LayoutInflater.from(context).inflate(R.layout.social_notification, this)
    }

    var avatarUrl: String? = null
        set(value) {
            field = value

            // A null URL leaves whatever image is already shown in place, because the avatar view
            // is neither cleared nor hidden.
            value?.let {
                avatarView.showImage(it)
            }
        }

    var body: String? = null
        set(value) {
            field = value
            bodyView.text = value
            bodyView.visibility = if (value != null) VISIBLE else GONE
        }

    var title: String? = null
        set(value) {
            field = value
            titleView.text = value
            titleView.visibility = if (value != null) VISIBLE else GONE
        }

}
