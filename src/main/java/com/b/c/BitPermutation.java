package com.b.c;

public final class BitPermutation {

    public int index;
    public int offset;

    // Moves the characters whose bit in stage equals base to the first four slots, the rest after them.
    public static char[] permute(long stage, char[] chars, int base) {
        char[] result = new char[chars.length];
        int leftIdx = 0;
        int rightIdx = 4;
        for (int j = 0; j < chars.length; j++) {
            if (((stage >>> j) & 1) == base && leftIdx < 4) {
                result[leftIdx++] = chars[j];
            } else if (rightIdx < result.length) {
                result[rightIdx++] = chars[j];
            } else {
                result[leftIdx++] = chars[j];
            }
        }
        return result;
    }
}
