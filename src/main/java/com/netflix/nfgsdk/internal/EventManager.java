/*
 * Passes Netflix UI visibility changes and player access events on to a set of registered
 * handlers. The constructor registers this manager with the given GameAppContext and subscribes
 * its visibility listener to UiVisibilityManager. A shown event starts a client logging session
 * and keeps its id until notifyUiHidden ends it. Each dispatch path first checks that it runs on
 * the main thread, logs the event, and then calls every handler in turn.
 */
package com.netflix.nfgsdk.internal;

import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.PlayerStateEvent;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.games.player.access.EventHandler;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerTransferInfo;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.ui.UiVisibilityManager;
import com.netflix.mediaclient.util.ThreadUtils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * PlayerAccess event manager.
 * <p>
 * Notifies registered handlers about UI and Player Access Events.
 */
public final class EventManager implements EventSource {
    private static final String TAG = "nf_eventMgr";

    /**
     * The concurrent key set lets handlers be added or removed while a dispatch loop is iterating,
     * without a ConcurrentModificationException; a loop may or may not see such a change.
     */
    private final Set<EventHandler> handlers = ConcurrentHashMap.newKeySet();
    /**
     * Id of the logging session opened when the UI is shown, or null when none is open; both the
     * listener and notifyUiHidden write it on the main thread.
     */
    private Long sessionId = null;
    private final UiVisibilityManager.UiVisibilityListener uiVisibilityListener = isVisible -> {
        Log.verbosef(TAG, "onNetflixUiVisibilityChange %b", isVisible);
        if (isVisible) {
            ThreadUtils.checkOnMainThread();
            Log.info(TAG, "sending onNetflixUiShown.");
            // The session is started before any handler is told the UI is shown.
            sessionId = Logger.INSTANCE.startSession(new NavigationLevel(AppView.ngdpUi, null));
            for (final EventHandler handler : handlers) {
                handler.onNetflixUiShown();
            }
        } else {
            // The hidden branch reuses notifyUiHidden, which also ends the session.
            notifyUiHidden();
        }
    };

    /**
     * After this constructor runs, GameAppContext.getEventSource returns this manager.
     */
    public EventManager(GameAppContext appContext) {
        appContext.setEventManager(this);
        UiVisibilityManager.INSTANCE.registerUiVisibilityChangeListener(uiVisibilityListener);
    }

    public void dispatchPlayerAccessChanged(PlayerAccessEvent event) {
        ThreadUtils.checkOnMainThread();
        Log.infof(TAG, "sending onUserStateChange. %s", event.eventType());
        // This local sessionId is the gameplay session id string, and it shadows the UI logging
        // session field.
        String sessionId = NetflixPlatformProvider.INSTANCE.getGamePlaySessionId();
        // A player id is null when the event has no current or previous player; the
        // PlayerStateEvent is logged before any handler sees the event.
        String currentUserId = event.getCurrent() != null ? event.getCurrent().getPlayerId() : null;
        String previousUserId = event.getPrevious() != null ? event.getPrevious().getPlayerId() : null;
        Logger.INSTANCE.logEvent(new PlayerStateEvent(currentUserId, previousUserId, sessionId, null, null));

        for (var handler : handlers) {
            handler.onPlayerAccessChanged(event);
        }
    }

    /**
     * Notifies registered handlers about a player transfer choice.
     *
     * @param info guest player id, member player id and whether data is transferred from the guest
     */
    public void dispatchPlayerTransfer(PlayerTransferInfo info) {
        ThreadUtils.checkOnMainThread();
        Log.infof(TAG, "sending onPlayerTransfer. guestId: %s, playerId: %s, choice: %s",
                info.getGuestPlayerId(), info.getMemberPlayerId(), info.getTransferFromGuest());

        for (var handler : handlers) {
            handler.onPlayerTransfer(info);
        }
    }

    /**
     * Ends the UI logging session, if any, and notifies handlers that the Netflix UI is hidden.
     */
    public void notifyUiHidden() {
        ThreadUtils.checkOnMainThread();
        Log.info(TAG, "sending onNetflixUiHidden.");
        // Repeated hide calls end the session only once, but handlers are notified on every call.
        if (sessionId != null) {
            Logger.INSTANCE.endSession(sessionId);
            sessionId = null;
        }
        for (final EventHandler handler : handlers) {
            handler.onNetflixUiHidden();
        }
    }

    @Override
    public void addEventHandler(EventHandler handler) {
        // Because this is a set, adding the same handler twice keeps one entry, so it is notified
        // once per event.
        this.handlers.add(handler);
    }

    @Override
    public void removeEventHandler(EventHandler handler) {
        this.handlers.remove(handler);
    }
}
