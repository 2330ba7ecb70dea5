/*
 * Implements NavigationSessions by passing each call to the shared Logger singleton, except that
 * the Navigate action is ended through ExtLogger, and adds a debug log line for most calls. Almost
 * every step is gated on Logger.INSTANCE.isDisabled(); when it is set, the method does nothing,
 * returns -1 or returns null. A navigation-level session is opened by startNavigationLevelSession,
 * and the id it returns is later handed to stopNavigationLevelSession or
 * cancelNavigationLevelSession. The Navigate action begun in startNavigateAction is ended in
 * stopNavigateAction by its exclusive name "Navigate". The class keeps no state of its own.
 */
package com.netflix.nfgsdk.internal.qoe.core.navigation;

import com.netflix.cl.ExtLogger;
import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.action.Navigate;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.LogTagProvider;

public final class NavigationSessionLogger implements NavigationSessions {

    @Override
    public final void startNavigateAction(AppView appView, CommandValue commandValue, TrackingInfo trackingInfo) {
        // The session start is skipped entirely when the logger is disabled; the message is built
        // only when debug output is on, so the StringBuilder work costs nothing otherwise.
        if (!Logger.INSTANCE.isDisabled()) {
            if (Log.isDebugEnabled()) {
                LogTagProvider tagProvider = (LogTagProvider) NavigationLogs.logger;
                StringBuilder sb = new StringBuilder();
                sb.append("startNavigateAction button=");
                sb.append(appView);
                sb.append(" command=");
                // A null command is printed as null instead of throwing on name().
                sb.append(commandValue != null ? commandValue.name() : null);
                String message = sb.toString();
                if (message == null) {
                    message = "null";
                }
                Log.debug(tagProvider.getLogTag(), message);
            }
            // The Navigate session is created with a null parent view; stopNavigateAction later
            // reaches it through the exclusive name "Navigate", not through a returned id.
            Logger.INSTANCE.startSession((Session) new Navigate(appView, null, commandValue, trackingInfo));
        }
    }

    @Override
    public final long startNavigationLevelSession(AppView appView, TrackingInfo trackingInfo) {
        long sessionId;
        // -1 means no session and is returned when logging is disabled, when appView is null, or
        // when startSession yields null. The null-appView warning is written even while the logger
        // is disabled.
        if (Logger.INSTANCE.isDisabled() || appView == null) {
            if (appView == null) {
                Log.warn(((LogTagProvider) NavigationLogs.logger).getLogTag(), "appView is null");
            }
            return -1;
        }
        // startSession gives a boxed Number that may be null; longValue widens it, so an Integer
        // 42 becomes 42L.
        Number startSession = Logger.INSTANCE.startSession((Session) new NavigationLevel(appView, trackingInfo));
        if (startSession != null) {
            sessionId = startSession.longValue();
        } else {
            sessionId = -1;
        }
        if (Log.isDebugEnabled()) {
            LogTagProvider tagProvider = (LogTagProvider) NavigationLogs.logger;
            StringBuilder sb = new StringBuilder();
            sb.append("startNavigationLevelSession appView: ");
            sb.append(appView);
            sb.append(" sessionId: ");
            sb.append(sessionId);
            sb.append(" trackingInfo: ");
            sb.append(trackingInfo);
            String message = sb.toString();
            if (message == null) {
                message = "null";
            }
            Log.debug(tagProvider.getLogTag(), message);
        }
        return sessionId;
    }

    @Override
    public final void stopNavigationLevelSession(Long sessionId) {
        if (!Logger.INSTANCE.isDisabled()) {
            if (Log.isDebugEnabled()) {
                LogTagProvider tagProvider = (LogTagProvider) NavigationLogs.logger;
                StringBuilder sb = new StringBuilder();
                sb.append("stopNavigationLevelSession sessionId: ");
                sb.append(sessionId);
                sb.append(" :");
                String message = sb.toString();
                if (message == null) {
                    message = "null";
                }
                Log.debug(tagProvider.getLogTag(), message);
            }
            // The id is passed on unchanged, with no check for the -1 sentinel or null.
            Logger.INSTANCE.endSession(sessionId);
        }
    }

    @Override
    public final void cancelNavigationLevelSession(Long sessionId) {
        if (!Logger.INSTANCE.isDisabled()) {
            if (Log.isDebugEnabled()) {
                LogTagProvider tagProvider = (LogTagProvider) NavigationLogs.logger;
                StringBuilder sb = new StringBuilder();
                sb.append("cancelNavigationLevelSession sessionId: ");
                sb.append(sessionId);
                sb.append(" :");
                String message = sb.toString();
                if (message == null) {
                    message = "null";
                }
                Log.debug(tagProvider.getLogTag(), message);
            }
            // Mirrors stopNavigationLevelSession but calls cancelSession instead of endSession.
            Logger.INSTANCE.cancelSession(sessionId);
        }
    }

    @Override
    public final void stopNavigateAction() {
        if (!Logger.INSTANCE.isDisabled()) {
            // command is read only to build the debug message, so it stays null when debug output
            // is off.
            CommandValue command = null;
            if (Log.isDebugEnabled()) {
                // This lookup serves only the log message; navigate may be null when no Navigate
                // session is open, and each field is then printed as null.
                Navigate navigate = (Navigate) Logger.INSTANCE.getExclusiveSession("Navigate");
                LogTagProvider tagProvider = (LogTagProvider) NavigationLogs.logger;
                StringBuilder sb = new StringBuilder();
                sb.append("stopNavigateAction view=");
                sb.append(navigate != null ? navigate.getView() : null);
                sb.append(" parentView=");
                sb.append(navigate != null ? navigate.getParentView() : null);
                sb.append(" command=");
                if (navigate != null) {
                    command = navigate.getCommand();
                }
                sb.append(command);
                String message = sb.toString();
                if (message == null) {
                    message = "null";
                }
                Log.debug(tagProvider.getLogTag(), message);
            }
            // The action is ended by name rather than through the session looked up above, so this
            // runs whether or not debug output is on.
            ExtLogger.INSTANCE.endExclusiveAction("Navigate");
        }
    }

    @Override
    public final Session getExclusiveSession(String name) {
        // Returns null without consulting Logger when logging is disabled.
        if (Logger.INSTANCE.isDisabled()) {
            return null;
        }
        return Logger.INSTANCE.getExclusiveSession(name);
    }
}
