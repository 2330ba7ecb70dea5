package com.netflix.msl.d;

/**
 * Stand-in for the MSL library's entity authentication scheme (outside code; see README
 * "Stand-ins"): the base class of KeyScheme, whose constants are its schemes. Callers left out of
 * the build name it com.netflix.msl.d.getMetrics.
 */
public class EntityAuthScheme {
    private final String name;
    private final boolean fallback;
    private final boolean reserved;

    protected EntityAuthScheme(final String name, final boolean fallback, final boolean reserved) {
        this.name = name;
        this.fallback = fallback;
        this.reserved = reserved;
    }

    @Override
    public String toString() {
        return name + "(fallback=" + fallback + ", reserved=" + reserved + ")";
    }
}
