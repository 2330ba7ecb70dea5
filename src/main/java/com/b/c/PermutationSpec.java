/*
 * Plain holder of two public ints and two public chars.
 */
package com.b.c;

public final class PermutationSpec {

    public int start;
    public int end;
    public char first;
    public char second;
}
