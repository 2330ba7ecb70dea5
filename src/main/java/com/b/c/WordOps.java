/*
 * Reverses int arrays in place and mixes a word through four byte-indexed lookup tables from
 * SBoxSet.
 */
package com.b.c;

public final class WordOps {

    public int alpha;
    public int beta;
    public int gamma;

    public static void reverse(int[] buffer) {
        for (int i = 0; i < buffer.length/2; i++) {
            final int temp = buffer[i];
            buffer[i] = buffer[buffer.length - i - 1];
            buffer[buffer.length - i - 1] = temp;
        }
    }

    public static int mixWord(int wordToBeMixed) {
        SBoxSet boxes = SBoxSet.instance;
        // + binds tighter than ^, so this gives ((t0 + t1) ^ t2) + t3 with wrapping int addition.
        return (boxes.sBoxes[0][(wordToBeMixed >>> 24) & 0xff]
                + boxes.sBoxes[1][(wordToBeMixed >>> 16) & 0xff]
                ^ boxes.sBoxes[2][(wordToBeMixed >>> 8) & 0xff])
                + boxes.sBoxes[3][wordToBeMixed & 0xff];
    }
}
