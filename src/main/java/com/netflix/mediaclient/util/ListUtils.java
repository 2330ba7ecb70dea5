package com.netflix.mediaclient.util;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** The values joined with ", ", as repeated HTTP header values are; null gives "". */
    public static String joinToString(List<String> values) {
        return values == null ? "" : String.join(", ", values);
    }
}
