package com.netflix.msl.j;

/**
 * Stand-in for the MSL library's Base64 helper (outside code; see README "Stand-ins"). MslRequester
 * decodes an edge reply's payload.data with it; MetricsCollectorFactory, left out of the build,
 * names it com.netflix.msl.j.getMetric (decode: set).
 */
public final class Base64 {
    private Base64() {
    }

    public static byte[] decode(final String encoded) {
        return java.util.Base64.getDecoder().decode(encoded);
    }
}
