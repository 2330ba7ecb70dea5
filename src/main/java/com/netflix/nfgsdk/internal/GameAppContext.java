/*
 * Holds process-wide SDK state: the application Context, a shared Gson, the SDK UI implementation,
 * a session id drawn at construction, the game's version code and the EventManager. getInstance
 * lazily creates a single instance under the class lock. EventManager's constructor attaches
 * itself through setEventManager, and versionCode stays null until setVersionCode is called.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.netflix.games.internal.SessionIds;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.mediaclient.ui.impl.SdkUICLImpl;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;
import com.netflix.mediaclient.util.JsonUtils;

/**
 * GameAppContext is a class that holds on global context such as current versionCode, appcontext etc
 */
public class GameAppContext implements PlatformClientContext {
    private static GameAppContext instance = null;

    private final Context context;
    private final Gson gson;
    private final SdkUiImpl uiImpl;
    private EventManager eventManager;
    private final long sessionId;
    private Integer versionCode;

    private GameAppContext(final Context context, final Gson gson) {
        this.context = context;
        if (context == null) {
            throw new IllegalArgumentException("appContext can't be null");
        }
        // Drawn once per instance; because getInstance keeps a single instance, the id stays fixed
        // while that instance lives.
        this.sessionId = SessionIds.sequence.next();
        this.gson = gson;
        this.uiImpl = new SdkUiImpl(this, SdkUICLImpl.INSTANCE);
    }

    @Override
    public final long getSessionId() {
        return sessionId;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final String getPackageName() {
        return context.getPackageName();
    }

    @Override
    public final Gson getGson() {
        return gson;
    }

    public final void setEventManager(final EventManager eventManager) {
        this.eventManager = eventManager;
    }

    public final EventSource getEventSource() {
        // Null until an EventManager has been constructed with this context.
        return eventManager;
    }

    @Override
    public final SdkUiApi getUiApi() {
        return uiImpl;
    }

    @Override
    public final Integer getVersionCode() {
        return versionCode;
    }

    public final void setVersionCode(final Integer versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Later calls ignore
     * their argument and return the existing instance. The application context is stored rather
     * than the caller's Context, for example an Activity.
     */
    public static synchronized GameAppContext getInstance(final Context appContext) {
        if (instance == null) {
            instance = new GameAppContext(appContext.getApplicationContext(), JsonUtils.getGson());
        }
        return instance;
    }
}
