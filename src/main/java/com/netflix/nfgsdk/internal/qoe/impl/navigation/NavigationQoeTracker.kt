/*
 * Keeps one navigation per activity in a map and pairs begin with end, so each navigation level
 * session is started once and then stopped or cancelled once. startNavigation replaces an
 * activity's entry and begins it at once unless it is deferred. The lifecycle callbacks begin the
 * entry when the activity starts, end it when the activity stops and drop it when the activity is
 * destroyed, while a count of started activities drives the visible and hidden callbacks. Stopping
 * an activity ends its entry but leaves it in the map, so the navigation begins again with a new
 * session when the activity restarts.
 */
package com.netflix.nfgsdk.internal.qoe.impl.navigation

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.QoeLifecycle
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationTracker
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.core.navigation.NavigationSessionLogger
import com.netflix.nfgsdk.internal.qoe.core.navigation.NavigationSessions

/** The navigation sessions that [NavigationQoeTracker] logs through by default. */
typealias DefaultNavigationTrackerDelegate = NavigationSessionLogger

/**
 * Logs a navigation level session for the view each SDK activity shows, while the activity is
 * started, with a render session when asked. It also tells when the SDK's UI becomes visible (its
 * first activity starts) and hidden (its last one stops).
 */
internal class NavigationQoeTracker(
    private val sessions: NavigationSessions,
    private val uiVisible: () -> Unit,
    private val uiHidden: () -> Unit,
) : NavigationTracker, QoeLifecycle.Listener {

    /**
     * Per-activity state: begun guards begin and end so that repeated lifecycle calls open and
     * close a session only once, and reason is the render outcome used when a stop ends the
     * navigation.
     */
    private class Navigation(
        val appView: AppView,
        val trackingInfo: TrackingInfo?,
        val startTracking: Boolean,
        val reason: RenderCompletionReason,
    ) {
        var begun = false
        /**
         * Null when no session was started or after end; render is null when startTracking was
         * false or after end.
         */
        var sessionId: Long? = null
        var render: RenderNavigationTracker? = null
    }

    /**
     * Holds at most one navigation per activity, removed on destroy or by a matching
     * endNavigation.
     */
    private val navigations = HashMap<NetflixActivity, Navigation>()
    /**
     * Never drops below zero, because onActivityStopped only decrements it while it is positive.
     */
    private var startedActivities = 0

    /**
     * Starts at once with render tracking, so a stop before the render finishes ends it as
     * Canceled.
     */
    override fun startNavigation(netflixActivity: NetflixActivity, appView: AppView, trackingInfo: TrackingInfo?) {
        startNavigation(netflixActivity, appView, trackingInfo, true, RenderCompletionReason.Canceled, false)
    }

    /**
     * Replaces the activity's navigation. A deferred one begins when the activity starts; [reason]
     * ends its render session if the activity stops first.
     */
    override fun startNavigation(
        netflixActivity: NetflixActivity,
        appView: AppView,
        trackingInfo: TrackingInfo?,
        startTracking: Boolean,
        renderCompletionReason: RenderCompletionReason,
        deferred: Boolean,
    ) {
        // Ends the previous navigation first, which stops its session instead of leaving it open.
        navigations.remove(netflixActivity)?.let { end(it) }
        val navigation = Navigation(appView, trackingInfo, startTracking, renderCompletionReason)
        navigations[netflixActivity] = navigation
        // A deferred navigation waits for onActivityStarted, so if the activity is already started
        // it does not begin until the activity's next start.
        if (!deferred) begin(navigation)
    }

    override fun endNavigation(netflixActivity: NetflixActivity, appView: AppView) {
        // Only ends when the activity still shows this appView, so an end for a view that was
        // already replaced does nothing.
        if (navigations[netflixActivity]?.appView == appView) {
            navigations.remove(netflixActivity)?.let { end(it) }
        }
    }

    override fun endNavigation(
        netflixActivity: NetflixActivity,
        appView: AppView,
        renderCompletionReason: RenderCompletionReason,
        cancelSession: Boolean,
    ) {
        if (navigations[netflixActivity]?.appView == appView) {
            // The given reason overrides the one stored at start, and cancelSession true cancels
            // the session instead of stopping it.
            navigations.remove(netflixActivity)?.let { end(it, renderCompletionReason, cancelSession) }
        }
    }

    private fun begin(navigation: Navigation) {
        // A navigation that was already begun returns here, so a start that follows
        // startNavigation opens no second session.
        if (navigation.begun) return
        navigation.begun = true
        // -1: no session was started (logging is off).
        navigation.sessionId = sessions.startNavigationLevelSession(navigation.appView, navigation.trackingInfo)
            .takeIf { it >= 0 }
        if (navigation.startTracking) {
            navigation.render = RenderNavigationTracker().also { it.startRenderSession() }
        }
    }

    /**
     * Does nothing for a navigation that never began, such as a deferred one whose activity never
     * started, or one already ended.
     */
    private fun end(navigation: Navigation, reason: RenderCompletionReason = navigation.reason, cancel: Boolean = false) {
        if (!navigation.begun) return
        navigation.begun = false
        navigation.render?.endRenderSession(reason)
        navigation.render = null
        navigation.sessionId?.let {
            if (cancel) sessions.cancelNavigationLevelSession(it) else sessions.stopNavigationLevelSession(it)
        }
        navigation.sessionId = null
    }

    override fun onActivityStarted(activity: NetflixActivity) {
        // The post-increment fires uiVisible only when the count goes from 0 to 1; starting two
        // activities calls it once.
        if (startedActivities++ == 0) uiVisible()
        navigations[activity]?.let { begin(it) }
    }

    override fun onActivityStopped(activity: NetflixActivity) {
        navigations[activity]?.let { end(it) }
        // uiHidden fires only when the count falls from 1 to 0.
        if (startedActivities > 0 && --startedActivities == 0) uiHidden()
    }

    override fun onActivityDestroyed(activity: NetflixActivity) {
        navigations.remove(activity)?.let { end(it) }
    }
}
