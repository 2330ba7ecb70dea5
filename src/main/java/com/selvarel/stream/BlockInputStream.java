/*
 * Decodes an underlying stream in 8-byte blocks, running each block through BlockCipher with the
 * subkeys and tables from a KeySchedule built in the constructor. Every read path calls fillBlock.
 * fillBlock keeps a one-byte lookahead so it can tell when the current block is the last one, and
 * then trims that block by the padding count in its final byte. In mode 2, each decoded block is
 * XORed with the previous raw input block, starting from the supplied iv. A short block throws
 * IllegalStateException.
 */
package com.selvarel.stream;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BlockInputStream extends FilterInputStream {

    private final int rounds;

    private byte[] block;
    private int pos;
    private int limit;
    /**
     * Integer.MAX_VALUE means no lookahead byte has been read yet; otherwise this holds the byte
     * after the current block, or -1 at end.
     */
    private int nextByte = Integer.MAX_VALUE;
    private KeySchedule cipher;
    /**
     * In mode 2, iv holds the previous raw block, and savedIv holds the current one until it
     * becomes the next iv.
     */
    private byte[] iv;
    private byte[] savedIv;
    private int mode;

    private int[] out;
    private int counter=1;
    /**
     * Because the period and limit are equal, fillBlock processes every block and never touches
     * counter.
     */
    private final int resetPeriod = 100;
    private final int resetLimit = 100;

    public BlockInputStream(InputStream in,  int [] key,byte[] iv, int numRounds, boolean encrypt, int mode) throws IOException {
        this(in, key, iv, numRounds, false, mode, (byte)0);
    }
    private BlockInputStream(InputStream in, int[] set, byte[] iv, int numRounds, boolean encrypt, int mode, byte dataChunkCount) throws IOException {
        super(new BufferedInputStream(in, 4096));
        // Clamps rounds to 3..16, so 20 becomes 16 and 1 becomes 3.
        numRounds = Math.min(Math.max(numRounds, 3), 16);
        this.rounds = numRounds;
        this.block = new byte[8];
        this.iv = new byte[8];
        this.savedIv = new byte[8];
        out = new int[2];
        // Setting pos to 8 makes the first fillBlock read a new block.
        this.pos = 8;
        this.limit = 8;

        this.mode = mode;

        if (mode == 2) {
            System.arraycopy(iv,0,this.iv, 0, 8);
        }

        this.cipher = new KeySchedule(set,numRounds,true,false);
    }

    @Override
    public int read() throws IOException {
        fillBlock();
        if(pos >= limit)
            return -1;
        // Masking keeps byte 0xFF as 255, so it is not mistaken for the -1 end marker.
        return (block[pos++] & 0xff);
    }

    @Override
    public int read(byte[] ibuf,int i,int t) throws IOException {
        int m = i + t;
        for (int o = i; o < m; o++) {
            fillBlock();
            if(pos >= limit) {
                if (o == i) {
                    return -1;
                } else {
                    // Returns the bytes copied so far; for example, i=2 and t=10 ending at o=7
                    // gives 10 - (12 - 7) = 5.
                    return t - (m - o);
                }
            }
            ibuf[o] = block[pos++];
        }
        return t;
    }

    @Override
    public long skip(long num) throws IOException {
        long u = 0;
        while(u < num) {
            int o = read();
            if(o == -1)
                return u;
            u++;
        }
        return u;
    }

    @Override
    public boolean markSupported() {
        return false;
    }
    @Override
    public int available() throws IOException {
        // May block while reading the next block, and counts only the decoded bytes left in the
        // current block.
        fillBlock();
        return limit - pos;
    }

    private void processBlock() {
        if (mode == 2) {
            System.arraycopy(block, 0, savedIv, 0, block.length);
        }

        // Assembles the bytes big-endian; the masks stop negative bytes from sign-extending.
        int inputLower = (block[0] << 24 & 0xff000000) + (block[1] << 16 & 0xff0000) + (block[2] << 8 & 0xff00) + (block[3] & 255);
        int inputUpper = (block[4] << 24 & 0xff000000) + (block[5] << 16 & 0xff0000) + (block[6] << 8 & 0xff00) + (block[7] & 255);
        // Passing decrypt=false makes crypt apply the subkeys in reverse order.
        BlockCipher.crypt(inputLower, inputUpper, false, rounds, cipher.subkeys, cipher.sBoxes, out);
        int upper = out[0];
        int lower = out[1];

        block[0] = (byte)(upper >> 24);
        block[1] = (byte)(upper >> 16);
        block[2] = (byte)(upper >> 8);
        block[3] = (byte)(upper);
        block[4] = (byte)(lower >> 24);
        block[5] = (byte)(lower >> 16);
        block[6] = (byte)(lower >> 8);
        block[7] = (byte)(lower);
        // Chained mode: XOR with the previous ciphertext block
        if (mode == 2) {
            for (int v = 0; v < 8; v++)
                block[v] ^= iv[v];
            // The current raw block becomes the chaining value for the next block.
            System.arraycopy(savedIv, 0, iv, 0, savedIv.length);
        }
    }

    private int fillBlock() throws IOException {
        if(nextByte == Integer.MAX_VALUE)
            nextByte = in.read();
        if(pos == 8) {
            int count;
            count = 1;
            block[0] = (byte)nextByte;
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            do {
                // Loops because a single read may return fewer bytes than requested.
                int o = in.read(block, count, (8 - count));
                if (o <= 0) {
                    break;
                }
                count += o;
            } while(count < 8);
            if(count < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            // Within each cycle of resetLimit blocks, only the first resetPeriod blocks are processed
            if (resetPeriod == resetLimit) {
                processBlock();
            } else {
                if (counter <= resetPeriod) {
                    processBlock();
                }
                if (counter < resetLimit)
                    counter++;
                else
                    counter = 1;
            }
            pos = 0;
            // Peeks one byte ahead; -1 marks this block as the last, and its final byte is the
            // padding count, so a value of 3 leaves limit at 5.
            nextByte = in.read();
            // The last byte of the final block holds the padding length
            if(nextByte < 0)
                limit = 8 - (block[7] & 0xff);
            else
                limit = 8;
        }
        return limit;
    }
}
