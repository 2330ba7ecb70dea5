/*
 * A notification view that inflates the achievement layout into itself and exposes title and body
 * text. Each setter writes the text to its child view and hides that view when the value is null.
 * This lets the controller show either a title with a body or a body alone.
 */
package com.netflix.nfgsdk.internal.b.c.c.e

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.netflix.games.util.ViewLookup.lazyView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

class AchievementNotificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NotificationsView(context, attrs, defStyleAttr) {
  var body: String? = null
    set(value) {
      field = value
      bodyView.value.text = value
      bodyView.value.visibility = if (value != null) {
        View.VISIBLE
      } else {
        View.GONE
      }
    }
  private val bodyView = lazyView<NetflixTextView>(R.id.body)

  var title: String? = null
    set(value) {
      field = value
      titleView.value.text = value
      titleView.value.visibility = if (value != null) {
        View.VISIBLE
      } else {
        View.GONE
      }
    }
  private val titleView = lazyView<NetflixTextView>(R.id.title)

  init {
    // The setters look up child views that this inflation adds. Set them only after construction.
    LayoutInflater.from(context).inflate(R.layout.achievement_notifications, this)
  }
}
