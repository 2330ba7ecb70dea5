package com.netflix.mediaclient.ui.widget

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Base of the SDK's dialog fragments, hosted by an SDK activity.
 */
abstract class NetflixDialogFragment : DialogFragment() {
    /**
     * Sizes the dialog's window to [percentage] of the screen width, at most [maxWidthDp] wide; the
     * height wraps the content. Does nothing before the dialog exists.
     */
    fun setWidthPercent(percentage: Int, maxWidthDp: Int) {
        val metrics = resources.displayMetrics
        val width = minOf(metrics.widthPixels * percentage / 100, (maxWidthDp * metrics.density).toInt())
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
