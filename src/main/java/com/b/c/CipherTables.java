/*
 * Builds AES lookup tables once, when the class loads, and derives round keys for decryption. The
 * static block makes the S-box and its inverse, four column tables for the decryption rounds, and
 * the round constants. expandKey runs the 128-bit key schedule and passes the result to
 * decryptKeyOptimize, which reorders it for the inverse cipher. CounterModeInputStream reads
 * invSBox and the four te tables directly.
 */
package com.b.c;

public final class CipherTables {

    /**
     * Inverse S-box, so invSBox[sBox[x]] == x for every byte x; the second static loop fills it.
     */
    final static byte[] invSBox;
    private static byte[] sBox;
    /**
     * Round constants 1, 2, 4, ..., 0x80, 0x1b, 0x36 in the top byte; the schedule uses one per
     * group of four words, so ten entries cover up to ten rounds.
     */
    private static int[] rcon;
    /**
     * te0[y] packs the inverse S-box value of y times 14, 9, 13 and 11 in GF(2^8), from the high
     * byte down; te1 to te3 hold the same word rotated right by 8, 16 and 24 bits.
     */
    final static int[] te0;
    final static int[] te1;
    final static int[] te2;
    final static int[] te3;

    static {
        sBox = new byte[256];
        invSBox = new byte[256];
        te0 = new int[256];
        te1 = new int[256];
        te2 = new int[256];
        te3 = new int[256];
        rcon = new int[10];
        // r8 steps through the powers of 3, which reach all 255 nonzero field elements, while r2
        // steps through the powers of the inverse of 3, so r2 stays the multiplicative inverse of
        // r8.
        byte r8 = 0x01;
        byte r2 = 0x01;
        while (true) {

            // Multiply by 3
            r8 ^= (byte) (r8 << 1) ^ ((r8 & 0x80) != 0 ? (byte) 0x1B : (byte) 0);

            // Divide by 3
            r2 ^= r2 << 1;
            r2 ^= r2 << 2;
            r2 ^= r2 << 4;
            r2 ^= (r2 & 0x80) != 0 ? (byte) 0x09 : (byte) 0;

            // Affine transformation
            int t2 = r2 & 0xff;
            sBox[r8 & 0xff] = (byte) (r2 ^ 0x63 ^ (t2 << 1 | t2 >> 7) ^ (t2 << 2 | t2 >> 6)
                    ^ (t2 << 3 | t2 >> 5) ^ (t2 >> 4 | t2 << 4));
            // r8 comes back to 1 after 255 steps, and that last step also sets sBox[1], because r2
            // is then 1 too.
            if (r8 == (byte) 0x01) {
                break;
            }
        }
        // Zero has no inverse and the loop never reaches it, so its entry is set straight to the
        // affine constant.
        sBox[0] = (byte) 0x63;
        for (int x = 0; x < 256; x++) {
            int v1 = sBox[x] & 0xff;
            // v2, v4 and v8 are x times 2, 4 and 8 in GF(2^8); each doubling is reduced by the
            // field polynomial 0x11b when it overflows a byte.
            int v2 = x << 1;
            if (v2 >= 0x100) {
                v2 ^= 0x11b;
            }
            int v4 = v2 << 1;
            if (v4 >= 0x100) {
                v4 ^= 0x11b;
            }
            int v8 = v4 << 1;
            if (v8 >= 0x100) {
                v8 ^= 0x11b;
            }
            invSBox[v1] = (byte) x;
            int v9 = v8 ^ x;
            // The multiples combine into 14x, 9x, 13x and 11x, and the word is stored under
            // sBox[x], so the tables are indexed by the substituted byte.
            int word = (v2 ^ v4 ^ v8) << 24 | v9 << 16 | (v9 ^ v4) << 8 | (v9 ^ v2);
            te0[v1] = word;
            te1[v1] = word >>> 8 | word << 24;
            te2[v1] = word >>> 16 | word << 16;
            te3[v1] = word << 8 | word >>> 24;
        }
        rcon[0] = 0x01000000;
        int rci = 1;
        for (int i = 1; i < rcon.length; i++) {
            int rco = rci;
            rci = rco << 1;
            if (rci >= 0x100) {
                rci ^= 0x11b;
            }
            rcon[i] = rci << 24;
        }
    }

    /**
     * Splits an int into its four bytes, lowest byte first, and each byte into four 2-bit values,
     * lowest bits first; for example, 0xE4 in the low byte gives out[0] = {0, 1, 2, 3}.
     */
    public static byte[][] toQuadBits(int in) {
        byte[][] out = new byte[4][];
        for (int i = 0; i < 4; i++) {
            int v = in >>> (i << 3);
            out[i] = new byte[]
                    {(byte) (v & 0x03), (byte) ((v >> 2) & 0x03), (byte) ((v >> 4) & 0x03),
                            (byte) ((v >> 6) & 0x03)};
        }
        return out;
    }

    /**
     * Needs a 16-byte key, or it throws IllegalArgumentException, and produces (rounds + 1) * 4
     * words; the first four words are the key read big-endian.
     */
    static int[] expandKey(byte[] key, int rounds) throws IllegalArgumentException {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] w = new int[(rounds + 1) << 2];
        for (int i = 0; i < 4; i++) {
            w[i] = ((key[4 * i]) << 24) | ((key[4 * i + 1] & 0xff) << 16) | ((key[4 * i + 2] & 0xff) << 8) | (key[4 * i + 3] & 0xff);
        }
        int rconpointer = 0;
        for (int i = 4, rconpointer1 = 0; i < w.length; ) {
            int t = w[i - 1];
            // On every fourth word, the previous word is rotated left by one byte, passed through
            // the S-box and XORed with the next round constant; rconpointer1 counts down to the
            // next such word.
            if (rconpointer1 == 0) {
                t = (sBox[(t >>> 16) & 0xff] << 24) |
                        ((sBox[(t >>> 8) & 0xff] & 0xff) << 16) |
                        ((sBox[(t) & 0xff] & 0xff) << 8) |
                        (sBox[(t >>> 24)] & 0xff);
                t ^= rcon[rconpointer++];

                rconpointer1 = 4;
            }

            w[i] = t ^ w[i - 4];
            i++;
            rconpointer1--;
        }
        // The caller gets the schedule in decryption order, not w.
        return decryptKeyOptimize(key, rounds, w);
    }

    // Reverses the round keys and applies the inverse column mix to the inner ones.
    private static int[] decryptKeyOptimize(byte[] key, int rounds, int[] w) {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] dw = new int[(rounds + 1) << 2];
        // Decryption starts from the last round key: with 10 rounds, dw[0..3] takes w[40..43], and
        // at the end dw[40..43] takes w[0..3].
        int offset = rounds << 2;
        dw[0] = w[offset];
        dw[1] = w[offset + 1];
        dw[2] = w[offset + 2];
        dw[3] = w[offset + 3];
        int i = 4;
        offset -= 4;
        // te0[sBox[b]] cancels the inverse S-box folded into te0, so each inner round key gets
        // only the inverse column mix, which the table-driven inverse rounds need.
        for (int round = 1; round < rounds; round++) {

            //k1
            dw[i] = te0[sBox[(w[offset] >>> 24) & 0xff] & 0xff]
                    ^ te1[sBox[(w[offset] >>> 16) & 0xff] & 0xff]
                    ^ te2[sBox[(w[offset] >>> 8) & 0xff] & 0xff]
                    ^ te3[sBox[w[offset] & 0xff] & 0xff];
            //k2
            dw[i + 1] = te0[sBox[(w[offset + 1] >>> 24) & 0xff] & 0xff]
                    ^ te1[sBox[(w[offset + 1] >>> 16) & 0xff] & 0xff]
                    ^ te2[sBox[(w[offset + 1] >>> 8) & 0xff] & 0xff]
                    ^ te3[sBox[w[offset + 1] & 0xff] & 0xff];
            //k3
            dw[i + 2] = te0[sBox[(w[offset + 2] >>> 24) & 0xff] & 0xff]
                    ^ te1[sBox[(w[offset + 2] >>> 16) & 0xff] & 0xff]
                    ^ te2[sBox[(w[offset + 2] >>> 8) & 0xff] & 0xff]
                    ^ te3[sBox[w[offset + 2] & 0xff] & 0xff];
            //k4
            dw[i + 3] = te0[sBox[(w[offset + 3] >>> 24) & 0xff] & 0xff]
                    ^ te1[sBox[(w[offset + 3] >>> 16) & 0xff] & 0xff]
                    ^ te2[sBox[(w[offset + 3] >>> 8) & 0xff] & 0xff]
                    ^ te3[sBox[w[offset + 3] & 0xff] & 0xff];

            i += 4;
            offset -= 4;
        }
        dw[i] = w[offset];
        dw[i + 1] = w[offset + 1];
        dw[i + 2] = w[offset + 2];
        dw[i + 3] = w[offset + 3];
        return dw;
    }
}
