/*
 * Mutable holder of a single public int, with no behavior.
 */
package com.b.c;

public final class CounterHolder {

    public int value;
}
