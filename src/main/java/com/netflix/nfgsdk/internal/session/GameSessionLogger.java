/*
 * Decides when a game session counts as in progress for logging, and drives a GameplayTracker and
 * GameLifecycle from app foreground and background changes, SDK UI show and hide events, and
 * player access updates. Logging starts only for an activated profile in the foreground, and on
 * most paths only while the SDK UI is hidden. It stops on background, when the SDK UI appears or
 * on sign-out. The gameInProgress flag is the shared state; it is written only under lock by
 * startGameLogging and stopGameLogging, which ignore repeated calls. A heartbeat runnable on the
 * registry's handler thread logs AppHeartbeat every minute while the app is in the foreground.
 */
package com.netflix.nfgsdk.internal.session;

import android.os.Handler;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.event.discrete.AppHeartbeat;
import com.netflix.cl.model.event.discrete.game.mobile.AppStateChanged;
import com.netflix.cl.model.game.mobile.AppStateType;
import com.netflix.cl.model.game.mobile.EngagementType;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerAccessInfo;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.AppVisibility;
import com.netflix.mediaclient.service.AgentRegistry;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.internal.gameplay.GameplayTracker;
import com.netflix.nfgsdk.visibility.SdkUiVisibility;

import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GameSessionLogger implements GameSessionView {
    /**
     * 60 seconds, or 60000 ms, between heartbeats while the app is in the foreground.
     */
    private static final long HEARTBEAT_INTERVAL_MS = TimeUnit.SECONDS.toMillis(60);
    private final AppVisibility appState;
    private final AppVisibility.ForegroundListener appStateListener = new AppVisibility.ForegroundListener() {
        @Override
        public void onForeground(AppVisibility state) {
            GameSessionLogger.this.onAppForeground();
        }

        @Override
        public void onBackground(AppVisibility state) {
            GameSessionLogger.this.onAppBackground();
        }
    };
    private final Handler handler;
    /**
     * Kept as a single instance so that removeCallbacks in sendHeartbeat can cancel exactly the
     * posts made with it.
     */
    private final Runnable heartbeatRunnable = this::sendHeartbeat;
    private final GameLifecycle gameLifecycle;
    /**
     * True between a successful startGameLogging and the next stopGameLogging; callers read it
     * without the lock as a quick check, but it is only written under lock.
     */
    private final AtomicBoolean gameInProgress = new AtomicBoolean(false);
    private final Object lock = new Object();
    private final GameplayTracker sessionTracker;
    private final SdkUiVisibility.SdkUiListener uiListener = new SdkUiVisibility.SdkUiListener() {
        @Override
        public void onSdkUiShown() {
            GameSessionLogger.this.onNetflixUiVisible();
        }

        @Override
        public void onSdkUiHidden() {
            GameSessionLogger.this.onNetflixUiHidden();
        }
    };
    private final SdkUiVisibility uiVisibility;
    private final UserAgent userAgent;

    public GameSessionLogger(AgentRegistry services, GameplayTracker tracker, GameLifecycle lifecycle) {
        this.sessionTracker = tracker;
        this.gameLifecycle = lifecycle;
        // Heartbeat runnables run on the looper of the registry's handler thread, not on the
        // caller's thread.
        this.handler = new Handler(services.getHandlerThread().getLooper());
        this.appState = services.getLifecycleProvider();
        this.appState.addForegroundListener(this.appStateListener);
        this.uiVisibility = services.getNetflixUiVisibility();
        this.uiVisibility.addSdkUiListener(this.uiListener);
        this.userAgent = services.getAgent(UserAgent.class);
        boolean isCurrentProfileActivated = this.userAgent.isCurrentProfileActivated();
        boolean inForeground = this.appState.isInForeground();
        boolean uiVisible = this.uiVisibility.isSdkUiVisible();
        Log.d("nf_gameSession_logging", "User signed in: %b, app in foreground: %b", isCurrentProfileActivated, inForeground);
        // The initial check matches onNetflixUiHidden: logging starts only if the profile is
        // signed in, the app is in the foreground and no SDK UI is showing.
        if (isCurrentProfileActivated && inForeground && !uiVisible) {
            startGameLogging("reportInitState");
        }
        // The first heartbeat is posted with no delay; sendHeartbeat then decides from the
        // foreground state whether to log and reschedule.
        this.handler.post(this.heartbeatRunnable);
        if (this.appState.isInForeground()) {
            // The starting state is reported as foregrounded, with AppStateType.none as the
            // previous state.
            Logger.INSTANCE.logEvent(new AppStateChanged(AppStateType.foregrounded, AppStateType.none, tracker.getSessionId(), null, null));
        }
    }

    private void sendHeartbeat() {
        // Clears every pending copy first, so each run leaves at most one heartbeat queued.
        this.handler.removeCallbacks(this.heartbeatRunnable);
        // Rescheduling happens only in the foreground, so the chain ends once the app is
        // backgrounded; onAppForeground starts it again.
        if (this.appState.isInForeground()) {
            Logger.INSTANCE.logEvent(new AppHeartbeat());
            this.sessionTracker.onHeartbeat();
            this.handler.postDelayed(this.heartbeatRunnable, HEARTBEAT_INTERVAL_MS);
        }
    }

    private void startGameLogging(String str) {
        // Checking and setting under the lock means two concurrent callers cannot both pass the
        // gameInProgress check; the second only logs and returns.
        synchronized (this.lock) {
            if (this.gameInProgress.get()) {
                Log.d("nf_gameSession_logging", "%s:: setGameStarted called but game already in progress", str);
                return;
            }
            this.gameInProgress.set(true);
            Log.d("nf_gameSession_logging", "%s:: Game started for logging purpose...", str);
            // The tracker starts before the lifecycle callback; stopGameLogging has no matching
            // lifecycle call and only stops the tracker.
            this.sessionTracker.start();
            this.gameLifecycle.onGameStarted();
        }
    }

    /**
     * An entry path (the game's session set by its engine) starts logging.
     */
    @Override
    public void startLogging(String str) {
        // Unlike the other start paths, this skips the sign-in, foreground and SDK UI checks; the
        // only guard is the in-progress check inside startGameLogging.
        startGameLogging(str);
    }

    private void stopGameLogging(String str) {
        synchronized (this.lock) {
            if (!this.gameInProgress.get()) {
                Log.d("nf_gameSession_logging", "%s:: setGameStopped called but game not in progress", str);
                return;
            }
            this.gameInProgress.set(false);
            Log.d("nf_gameSession_logging", "%s:: Game stopped for logging purpose...", str);
            this.sessionTracker.stop();
        }
    }

    public void onAppForeground() {
        boolean isCurrentProfileActivated = this.userAgent.isCurrentProfileActivated();
        boolean inForeground = this.appState.isInForeground();
        Log.d("nf_gameSession_logging", "AppStateChanged:: background -> foreground userSignedIn: %s, inForeground: %s", isCurrentProfileActivated, inForeground);
        // The context and event are logged on every foreground change, even when game logging does
        // not start.
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));
        Logger.INSTANCE.logEvent(new AppStateChanged(AppStateType.foregrounded, AppStateType.backgrounded, this.sessionTracker.getSessionId(), null, null));
        // Restarts the heartbeat chain that sendHeartbeat ended on background, after a full 60 s
        // delay rather than at once.
        this.handler.postDelayed(this.heartbeatRunnable, HEARTBEAT_INTERVAL_MS);
        // gameInProgress is checked here as an early skip; startGameLogging checks it again under
        // the lock.
        if (inForeground && isCurrentProfileActivated && !this.gameInProgress.get() && !this.uiVisibility.isSdkUiVisible()) {
            startGameLogging("onForeground");
        }
    }

    void onAppBackground() {
        boolean isCurrentProfileActivated = this.userAgent.isCurrentProfileActivated();
        boolean inForeground = this.appState.isInForeground();
        Log.d("nf_gameSession_logging", "AppStateChanged:: foreground -> background userSignedIn: %s, inForeground: %s", isCurrentProfileActivated, inForeground);
        // Stopping needs a signed-in profile; with a signed-out profile this leaves the flag as it
        // is, and the signed-out branch of updateGameState stops it.
        if (!inForeground && isCurrentProfileActivated && this.gameInProgress.get()) {
            stopGameLogging("onBackground");
        }
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.inactive));
        Logger.INSTANCE.logEvent(new AppStateChanged(AppStateType.backgrounded, AppStateType.foregrounded, this.sessionTracker.getSessionId(), null, null));
    }

    public final void updateGameState(PlayerAccessEvent playerAccessEvent) {
        boolean isCurrentProfileActivated = this.userAgent.isCurrentProfileActivated();
        boolean inForeground = this.appState.isInForeground();
        Log.d("nf_gameSession_logging", "updateGameState playerAccessEvent userSignedIn: %s, appInForeground: %s", isCurrentProfileActivated, inForeground);
        // When signed out, any running session is stopped and the tracker's session is renewed,
        // then the method returns without looking at player ids.
        if (!isCurrentProfileActivated) {
            if (this.gameInProgress.get()) {
                stopGameLogging("updateGameState:: SignedOut use case");
            }
            this.sessionTracker.renewSession("profile change");
            return;
        }
        // This start path does not check SDK UI visibility, unlike the foreground and UI-hidden
        // paths.
        if (inForeground && !this.gameInProgress.get()) {
            startGameLogging("updateGameState:: SignedIn use case");
        }
        if (playerAccessEvent != null) {
            String previousPlayerId = (String) Optional.ofNullable(playerAccessEvent.getPrevious()).map(PlayerAccessInfo::getPlayerId).orElse(null);
            String currentPlayerId = (String) Optional.ofNullable(playerAccessEvent.getCurrent()).map(PlayerAccessInfo::getPlayerId).orElse(null);
            // Renews only when both ids are known and differ: a previous "p1" with a current "p2"
            // renews; a previous null with a current "p2", or "p1" with "p1", does not.
            if (!(previousPlayerId == null || currentPlayerId == null || previousPlayerId.equals(currentPlayerId))) {
                this.sessionTracker.renewSession("profile change");
            }
        }
    }

    void onNetflixUiVisible() {
        boolean isCurrentProfileActivated = this.userAgent.isCurrentProfileActivated();
        Log.d("nf_gameSession_logging", "onNetflixUiVisible userSignedIn: %s", isCurrentProfileActivated);
        // The foreground state is not checked: the SDK UI appearing stops any running signed-in
        // session.
        if (isCurrentProfileActivated && this.gameInProgress.get()) {
            stopGameLogging("onNetflixUiVisible");
        }
    }

    void onNetflixUiHidden() {
        boolean isCurrentProfileActivated = this.userAgent.isCurrentProfileActivated();
        boolean inForeground = this.appState.isInForeground();
        Log.d("nf_gameSession_logging", "onNetflixUiHidden: userSignedIn: %s, appInForeground: %s, gameInProgress: %b", isCurrentProfileActivated, inForeground, this.gameInProgress.get());
        // Logging starts again once the SDK UI closes, as long as the app is still in the
        // foreground and signed in.
        if (isCurrentProfileActivated && inForeground && !this.gameInProgress.get()) {
            startGameLogging("onNetflixUiHidden");
        }
    }

    /**
     * Delegates to the tracker, so the returned id changes after each renewSession call.
     */
    public final String getSessionId() {
        return this.sessionTracker.getSessionId();
    }
}
