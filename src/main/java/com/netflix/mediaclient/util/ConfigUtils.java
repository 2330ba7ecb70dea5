package com.netflix.mediaclient.util;

/**
 * Reads the on/off values of the SDK's configuration.
 */
public final class ConfigUtils {
    private ConfigUtils() {
    }

    /**
     * A value that is not set counts as off.
     */
    public static boolean isEnabled(Boolean value) {
        return Boolean.TRUE.equals(value);
    }
}
