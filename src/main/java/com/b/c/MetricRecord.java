/*
 * Plain holder of two chars and five ints, all public.
 */
package com.b.c;

public final class MetricRecord {

    public char prefix;
    public char suffix;
    public int width;
    public int height;
    public int flags;
    public int depth;
    public int total;
}
