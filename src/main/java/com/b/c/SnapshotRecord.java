/*
 * Plain holder of three public int fields, with no methods.
 */
package com.b.c;

public final class SnapshotRecord {

    public int first;
    public int second;
    public int third;
}
