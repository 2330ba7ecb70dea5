/*
 * Contract for navigation analytics sessions: a Navigate action that is started and then stopped,
 * plus navigation-level sessions addressed by the long id that startNavigationLevelSession
 * returns.
 */
package com.netflix.nfgsdk.internal.qoe.core.navigation;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.Session;

public interface NavigationSessions {
    void startNavigateAction(AppView appView, CommandValue commandValue, TrackingInfo trackingInfo);

    Session getExclusiveSession(String name);

    void stopNavigateAction();

    void stopNavigationLevelSession(Long sessionId);

    long startNavigationLevelSession(AppView appView, TrackingInfo trackingInfo);

    void cancelNavigationLevelSession(Long sessionId);
}
