/*
 * Keeps at most one render navigation session open and closes it through the exclusive-action
 * calls on ExtLogger, mapping each completion reason to end, cancel or failure. Starting closes
 * whatever is already open, so repeated start calls never leave two sessions running.
 */
package com.netflix.nfgsdk.internal.qoe.impl.navigation

import com.netflix.cl.ExtLogger
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.action.RenderNavigationLevel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationMetric
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * Tracks render navigation sessions and reports them through the CL loggers.
 */
internal class RenderNavigationTracker : NavigationMetric {

    /**
     * Non-null only between startRenderSession and the matching endRenderSession; endRenderSession
     * treats null as nothing to close.
     */
    private var session: RenderNavigationLevel? = null

    /**
     * Starts a new render navigation session, cancelling any session already in progress.
     */
    override fun startRenderSession() {
        if (session != null || Logger.existExclusiveSession("RenderNavigationLevel")) {
            Log.e(logTag, "RenderNavigationLevel: Cancelling the current session in progress")
            if (session != null) {
                // Must run before the new level is assigned, because it closes the session
                // currently held and then sets the field to null.
                endRenderSession(RenderCompletionReason.Canceled)
            } else {
                // A session opened elsewhere under the same name, with none held here, is
                // cancelled directly.
                ExtLogger.cancelExclusiveAction("RenderNavigationLevel")
            }
        }
        val level = RenderNavigationLevel(null, null, null, null, null, false, null)
        session = level
        Logger.startSession(level)
    }

    /**
     * Ends the current render session with the given reason.
     */
    override fun endRenderSession(reason: RenderCompletionReason) {
        if (session == null) {
            Log.d(logTag, "EndRenderNavigationLevelSession: No start render session in progress")
            return
        }

        when (reason) {
            RenderCompletionReason.Success -> ExtLogger.endExclusiveAction("RenderNavigationLevel")
            RenderCompletionReason.Canceled -> ExtLogger.cancelExclusiveAction("RenderNavigationLevel")
            RenderCompletionReason.Failed -> ExtLogger.failedExclusiveAction("RenderNavigationLevel", null)
        }
        session = null
    }

    companion object : LogTag("ActivityNavigationTracker")
}
