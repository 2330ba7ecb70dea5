/*
 * Plain holder of one public char and one public int.
 */
package com.b.c;

public final class ResetState {

    public char symbol;
    public int count;
}
