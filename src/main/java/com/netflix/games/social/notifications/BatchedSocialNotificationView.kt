/*
 * Popup notification view that shows a single body line and inflates its own layout into itself
 * when it is constructed. Setting body writes the text and switches the view's visibility to
 * match.
 */
package com.netflix.games.social.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.netflix.games.views.ViewBindings.bindView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

class BatchedSocialNotificationView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NotificationsView(context, attrs, defStyleAttr) {

    private val bodyView: NetflixTextView by bindView(R.id.body)

    init {
        LayoutInflater.from(context).inflate(R.layout.social_notification_batched, this)
    }

    var body: String? = null
        set(value) {
            field = value
            bodyView.text = value
            // GONE rather than INVISIBLE, so a null body takes no space in the layout.
            bodyView.visibility = if (value != null) VISIBLE else GONE
        }
}
