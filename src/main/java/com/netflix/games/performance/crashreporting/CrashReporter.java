/*
 * Extends CrashReportingApi with setup calls: a Context-based config lookup, initialization with
 * an API key, app visibility and SDK config, a config change listener, and player id updates.
 */
package com.netflix.games.performance.crashreporting;

import android.content.Context;

import com.netflix.mediaclient.android.app.AppVisibility;
import com.netflix.mediaclient.service.config.SdkConfigAgent;

public interface CrashReporter extends CrashReportingApi {
    CrashReporterConfig getCrashReporterConfig(Context context);

    void initialize(Context context, String apiKey, AppVisibility foregroundState, SdkConfigAgent config);

    void setConfigChangeListener(ConfigChangeListener listener);

    void updatePlayerId(String playerId);
}
