/*
 * Holds a single public int field and defines no methods.
 */
package com.b.c;

public final class Tally {

    public int total;
}
