package com.netflix.mediaclient.ui.widget

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.Navigate

/**
 * Base of the SDK's dialog fragments, hosted by an SDK activity.
 */
abstract class NetflixDialogFragment : DialogFragment() {

    /**
     * Makes [fragment]'s dialog [percent] of the screen width wide, at most [maxWidthDp] dp.
     */
    fun setWidthPercent(fragment: DialogFragment, percent: Int, maxWidthDp: Int) {
        val metrics = fragment.resources.displayMetrics
        val width = minOf(metrics.widthPixels * percent / 100, (maxWidthDp * metrics.density).toInt())
        fragment.dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setWidthPercent(percent: Int, maxWidthDp: Int) = setWidthPercent(this, percent, maxWidthDp)

    /**
     * Ends the navigation session still open from the screen that led here, if any.
     */
    fun endNavigateSession() {
        Logger.getExclusiveSession(Navigate::class.java.simpleName)?.let { Logger.endSession(SessionEnded(it)) }
    }
}
