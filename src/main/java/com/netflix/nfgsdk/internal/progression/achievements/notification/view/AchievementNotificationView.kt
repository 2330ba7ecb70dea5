package com.netflix.nfgsdk.internal.progression.achievements.notification.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

/** The popup view of one or several newly unlocked achievements: a title over a body. */
class AchievementNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NotificationsView(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.achievement_notifications, this)
    }

    private val bodyView = requireViewById<TextView>(R.id.body)
    private val titleView = requireViewById<TextView>(R.id.title)

    // A null text hides its view.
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
