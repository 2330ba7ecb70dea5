package com.netflix.nfgsdk.internal.qoe.api.navigation;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.mediaclient.ui.NetflixActivity;

public interface NavigationTracker {
    // Bits 8, 16 and 32 of defaultMask select the default for the matching trailing argument.
    static void startNavigation$default(NavigationTracker navigationTracker, NetflixActivity netflixActivity, AppView appView, TrackingInfo trackingInfo, boolean startTracking, RenderCompletionReason renderCompletionReason, boolean deferred, int defaultMask, Object marker) {
        // Defaults are startTracking=true, reason Canceled and deferred=false. For example, a mask
        // of 40 (8|32) sets only startTracking and deferred to their defaults.
        navigationTracker.startNavigation(netflixActivity, appView, trackingInfo, (defaultMask & 8) != 0 ? true : startTracking, (defaultMask & 16) != 0 ? RenderCompletionReason.Canceled : renderCompletionReason, (defaultMask & 32) != 0 ? false : deferred);
    }

    /**
     * Uses the three-argument overload, so the implementer picks the remaining values.
     */
    static void startNavigation$default(NavigationTracker navigationTracker, NetflixActivity netflixActivity, AppView appView) {
        navigationTracker.startNavigation(netflixActivity, appView, null);
    }

    void startNavigation(NetflixActivity netflixActivity, AppView appView, TrackingInfo trackingInfo);

    void startNavigation(NetflixActivity netflixActivity, AppView appView, TrackingInfo trackingInfo, boolean startTracking, RenderCompletionReason renderCompletionReason, boolean deferred);

    /**
     * Ends the activity's navigation when it is still the one for [appView] (a dialog's view
     * ending on its host activity); another view's navigation stays.
     */
    void endNavigation(NetflixActivity netflixActivity, AppView appView);

    /**
     * Like the two-argument endNavigation; an open render session ends with [renderCompletionReason],
     * and the level session is canceled rather than ended when [cancelSession] is set.
     */
    void endNavigation(NetflixActivity netflixActivity, AppView appView, RenderCompletionReason renderCompletionReason, boolean cancelSession);
}
