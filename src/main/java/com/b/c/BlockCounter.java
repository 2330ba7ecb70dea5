/*
 * Plain mutable holder of two public ints, with no behavior.
 */
package com.b.c;

public final class BlockCounter {

    public int value;
    public int delta;
}
