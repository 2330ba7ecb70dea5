package com.netflix.nfgsdk.internal.sdknotification.popup

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The view of one in-game SDK notification (achievements, social). It slides in from a vertical offset
 * to its place, and back out to it.
 */
open class NotificationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    fun animationIn(durationMs: Long, translationY: Int, onEnd: () -> Unit) {
        this.translationY = translationY.toFloat()
        animate().translationY(0f).setDuration(durationMs).withEndAction(onEnd).start()
    }

    fun animationOut(durationMs: Long, translationY: Int, onEnd: () -> Unit) {
        animate().translationY(translationY.toFloat()).setDuration(durationMs).withEndAction(onEnd).start()
    }
}
