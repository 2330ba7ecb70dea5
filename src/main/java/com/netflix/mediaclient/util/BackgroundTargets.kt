/*
 * Two Glide targets take a loaded Drawable and set it as a background. One sets it on an
 * Activity's window, hopping to the UI thread and skipping activities that are finishing or
 * destroyed. The other assigns it straight to a View. Both ignore the transition and leave the
 * current background in place when the load is cleared.
 */
package com.netflix.mediaclient.util

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.netflix.mediaclient.Log

class SafeWindowBackgroundTarget(
    private val activity: Activity
) : CustomTarget<Drawable>() {
    
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        setWindowBackground(resource, transition )
    }

    fun setWindowBackground(resource: Drawable, transition: Transition<in Drawable>?) {
        try {
            activity.runOnUiThread {
                // The check runs inside the UI-thread block, so it sees the activity's state when
                // the drawable is actually applied, not when it was posted.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.window.setBackgroundDrawable(resource)
                }
            }
        } catch (e: Exception) {
            Log.e("SafeWindowBackgroundTarget", "Failed to set window background", e)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // No-op
    }
}

class ViewBackgroundTarget(
  private val view: View
) : CustomTarget<Drawable>() {

  override fun onResourceReady(
    resource: Drawable,
    transition: Transition<in Drawable>?
  ) {
      applyBackground(resource, transition)
  }

    fun applyBackground(resource: Drawable, transition: Transition<in Drawable>?) {
        // No thread hop here: this relies on Glide delivering onResourceReady on the main thread.
        view.background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    // No-op
  }
}
