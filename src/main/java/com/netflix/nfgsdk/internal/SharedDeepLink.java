/*
 * Reads the "source" and "sharedUuid" string extras of an Intent and keeps them only when both
 * pass the checks in parse. parse is the only way to build an instance.
 */
package com.netflix.nfgsdk.internal;

import android.content.Intent;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

/**
 * Deep link information passed from a different app on the device.
 */
public final class SharedDeepLink {
    private static final String TAG = "DeepLinkSharedContext";

    /**
     * Unique universal identifier attached to shared deep link.
     */
    public final String uuid;

    /**
     * The source field attached to deep link.
     */
    public final String source;

    private SharedDeepLink(String source, String sharedUuid) {
        this.source = source;
        this.uuid = sharedUuid;
    }

    @Override
    public String toString() {
        return "DeepLinkSharedContext{uuid='" + this.uuid + '\'' + ", source='" + this.source + '\'' + '}';
    }

    /**
     * Returns null for a null intent, for an empty or missing sharedUuid, or for a source other
     * than "samurai" in any letter case. For example, source "SAMURAI" with uuid "abc" yields a
     * link, while uuid "abc" with no source yields null. So a non-null result always has a
     * non-empty uuid and a non-null source.
     */
    public static SharedDeepLink parse(Intent intent) {
        if (intent == null) {
            return null;
        }
        Log.debug(TAG, "Checking for deep link from other app", intent);
        String source = intent.getStringExtra("source");
        String sharedUuid = intent.getStringExtra("sharedUuid");
        if (StringUtils.isEmpty(sharedUuid)) {
            Log.info(TAG, "Deep link not found.");
            return null;
        }
        if (!"samurai".equalsIgnoreCase(source)) {
            Log.infof(TAG, "Source is not streaming app, but %s", source);
            return null;
        }
        SharedDeepLink context = new SharedDeepLink(source, sharedUuid);
        Log.infof(TAG, "Deep link found: %s", context);
        return context;
    }
}
