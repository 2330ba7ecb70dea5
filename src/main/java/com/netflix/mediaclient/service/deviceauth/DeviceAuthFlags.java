/*
 * Holds device-auth settings as five boolean switches and two integer sizes. Each value is set by
 * its field initializer and read through its own final getter. The class has no setters, so every
 * instance reports the same defaults: cache and debug off, and retry, log and verify on.
 */
package com.netflix.mediaclient.service.deviceauth;

public final class DeviceAuthFlags {
    private boolean cacheEnabled = false;

    private boolean retryEnabled = true;

    private boolean logEnabled = true;

    private boolean debugMode = false;

    private boolean verifyEnabled = true;

    private int keySize = 24;

    private int maxSize = 72;

    public final boolean isRetryEnabled() {
        return retryEnabled;
    }

    public final boolean isLogEnabled() {
        return logEnabled;
    }

    public final int getKeySize() {
        return keySize;
    }

    public final int getMaxSize() {
        return maxSize;
    }

    public final boolean isDebugMode() {
        return debugMode;
    }

    public final boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public final boolean isVerifyEnabled() {
        return verifyEnabled;
    }
}
