package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.netflix.cl.Logger;
import com.netflix.mediaclient.ui.api.SdkUiApi;

/**
 * AppContext contains references to services common to all SDK classes.
 */
public interface PlatformClientContext {
    /**
     * Get uniq sessionId for this global context instance.
     */
    long getSessionId();

    /**
     * Get Android packageName for the game.
     */
    String getPackageName();

    /**
     * Get application context.
     */
    Context getContext();

    /**
     * GameAppContext supplies the shared JsonUtils.getGson() instance here.
     */
    Gson getGson();

    /**
     * UI API bound to this same context instance.
     */
    SdkUiApi getUiApi();

    /**
     * Returns the version code for the game app, or null if it has not been set yet.
     */
    Integer getVersionCode();

    /**
     * Whether client logging is on: the cl Logger has been started (the logging agent starts it).
     */
    default Boolean getConfigValue() {
        return !Logger.isDisabled();
    }
}
