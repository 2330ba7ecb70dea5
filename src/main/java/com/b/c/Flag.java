/*
 * Holds one public int value and defines no methods at all.
 */
package com.b.c;

public final class Flag {

    public int value;
}
