/*
 * Maps each deployment environment to an integer code and back, with lookups by code and by name.
 */
package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.util.StringUtils;

public enum Environment {
    PROD(0),
    STAGING(1),
    INT(2),
    TEST(3);

    private final int value;

    Environment(int value) {
        this.value = value;
    }

    /**
     * Scans values() in declaration order; an unknown code such as 7 falls back to PROD rather
     * than returning null.
     */
    public static Environment fromValue(int value) {
        for (Environment environment : Environment.values()) {
            if (environment.value == value) {
                return environment;
            }
        }
        return Environment.PROD;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Returns the position in values() of the constant whose name matches under
     * StringUtils.equalsNullSafe, so "INT" gives 2; a name with no match gives -1.
     */
    public static int indexOfName(String name) {
        Environment[] values = Environment.values();
        for (int i = 0; i < values.length; i++) {
            if (StringUtils.equalsNullSafe(name, values[i].name())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * This range check only agrees with fromValue while the codes stay contiguous from PROD to
     * TEST, as 0 through 3 are now.
     */
    public static boolean isValidValue(int value) {
        return value >= PROD.value && value <= TEST.value;
    }
}
