/*
 * Reports parental gate activity to logging. A birthdate submission becomes a CL Navigate session
 * that is ended or cancelled straight away, and gate screens are bracketed by QoE navigation start
 * and end calls. The two navigation methods are meant to be called as a pair for the same view.
 * Each one does nothing unless the activity is a NetflixActivity, the view is non-null and a
 * QoeManager instance with navigation is available.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.fragment.app.FragmentActivity
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

class PlayerGateClImpl : PlayerGateCl {

    override fun logSubmitBirthdate(
        isSuccess: Boolean,
        location: PlayerGateLocation?,
        attempts: Int
    ) {
        // The returned id is the only handle on this session, and every branch below closes it, so
        // no session stays open. A null location sends no tracking info.
        val commandId = Logger.startSession(
            Navigate(
                AppView.parentalControlsModal,
                null,
                CommandValue.SubmitCommand,
                location?.toTrackingInfo()
            )
        )

        if (isSuccess) {
            Logger.endSession(commandId)
        } else {
            // A failure ends the session (its failure event, ActionFailed, hides its strings and
            // stays out of the build, so the attempt count is not attached). If the session cannot
            // be looked up, it is cancelled instead of being left open.
            val session = Logger.getSession(commandId)
            if (session != null) {
                Logger.endSession(
                    SessionEnded(session)
                )
            } else {
                Logger.cancelSession(commandId)
            }
        }
    }

    override fun startNavigationLevel(
        activity: FragmentActivity?,
        view: AppView?,
        location: PlayerGateLocation?
    ) {
        if (activity !is NetflixActivity) {
            return
        }

        if (view == null) {
            return
        }

        // The safe calls make this a no-op when QoeManager has no instance or no navigation.
        QoeManager.instance?.navigation()?.startNavigation(
            activity,
            view,
            location?.toTrackingInfo()
        )
    }

    override fun endNavigationLevel(
        activity: FragmentActivity?,
        view: AppView?,
        reason: RenderCompletionReason,
        isCancelNavigationLevelSession: Boolean,
    ) {
        if (activity !is NetflixActivity) {
            return
        }

        if (view == null) {
            return
        }

        // Both the reason and the cancel flag are passed through unchanged.
        QoeManager.instance?.navigation()?.endNavigation(
            activity,
            view,
            reason,
            isCancelNavigationLevelSession
        )
    }
}
