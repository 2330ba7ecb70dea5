package com.netflix.games.performance.crashreporting;

import android.content.Context;

import com.netflix.mediaclient.android.app.AppInfo;
import com.netflix.mediaclient.service.config.SdkConfigAgent;

/**
 * Also exposes every CrashReportingApi member through the extends clause.
 */
public interface CrashReporter extends CrashReportingApi {
    void setTag(String tag);

    CrashReporterConfig getConfig(Context context);

    String getVersion();

    void initialize(Context context, String appId, AppInfo appVersion, SdkConfigAgent config);

    void addListener(ConfigChangeListener listener);
}
