/*
 * Decrypts a byte stream made of 16-byte blocks, each block on its own, with the decryption key
 * schedule and the tables from CipherTables. Reads take bytes from the output array. refill
 * decrypts the next block only when the current one is used up, and it looks one byte ahead to
 * spot the final block, whose last byte says how many trailing bytes to drop. The constructor
 * inverts the caller's inverseTable, which then chooses the state column that feeds each row in
 * every round. Mark and reset do nothing.
 */
package com.b.c;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CounterModeInputStream extends FilterInputStream {

    private final static byte[] invSBox = CipherTables.invSBox;
    private final static int[] te0 = CipherTables.te0;
    private final static int[] te1 = CipherTables.te1;
    private final static int[] te2 = CipherTables.te2;
    private final static int[] te3 = CipherTables.te3;
    private final int rounds;
    private final int[] roundKeys;
    private final byte[][] inverseTable;
    /**
     * state, block and output are reused for every block this instance decrypts.
     */
    private final int[] state = new int[4];
    private final byte[] block = new byte[16];
    private final byte[] output = new byte[16];
    /**
     * The constructor sets both values to 100, so refill takes its first branch and decrypts every
     * block; sequence only advances when the two values differ.
     */
    private final int sequenceLimit;
    private final int sequenceWrap;
    private int sequence = 1;
    /**
     * One-byte lookahead from the underlying stream: Integer.MAX_VALUE means nothing has been read
     * yet, and a negative value means the stream ended after the current block.
     */
    private int nextByte = Integer.MAX_VALUE;
    /**
     * Starting at 16 marks the current block as used up, so the first refill loads a block.
     */
    private int position = 16;
    /**
     * Number of bytes in the current block that may be returned; it drops below 16 only for a
     * padded final block.
     */
    private int blockLength = 16;

    private CounterModeInputStream(final InputStream inputStream,
                                   final int rounds, final byte[] key,
                                   final byte[][] inverseTable, byte skip) {

        // refill reads single bytes for its lookahead, so the source is buffered.
        super(new BufferedInputStream(inputStream, 4096));

        this.rounds = rounds;
        // expandKey returns the decryption schedule, with the last encryption round key first.
        roundKeys = CipherTables.expandKey(key, rounds);
        // Each row is inverted, so row {1, 2, 3, 0} becomes {3, 0, 1, 2}; a row that is not a
        // permutation of its own indices throws ArrayIndexOutOfBoundsException or leaves entries
        // at zero.
        final byte[][] inverseTable2 = new byte[inverseTable.length][];
        for (int i = 0; i < inverseTable.length; i++) {
            inverseTable2[i] = new byte[inverseTable[i].length];
            for (int j = 0; j < inverseTable[i].length; j++) {
                inverseTable2[i][inverseTable[i][j]] = (byte) j;
            }
        }
        this.inverseTable = inverseTable2;
        this.sequenceLimit = 100;
        this.sequenceWrap = 100;
    }

    public CounterModeInputStream(final InputStream inputStream,
                                  final int rounds,
                                  final byte[] key,
                                  final byte[][] inverseTable) {

		this(inputStream, rounds, key, inverseTable,  (byte) 0x00);
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read() throws IOException {
        // refill only does work when position is 16; after a padded final block, position stops at
        // blockLength and -1 is returned.
        refill();
        if (position >= blockLength) {
            return -1;
        } else {
            return output[position++] & 0xff;
        }
    }

    @Override
    public final int read(final byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(final byte[] buffer, int offset, final int length)
            throws IOException {
        // Copies one byte at a time and calls refill before each byte. At the end of the data it
        // returns -1 if nothing was copied, otherwise the count: offset 0 and length 10, stopping
        // at index 6, gives 10 - (10 - 6) = 6.
        final int end = offset + length;
        for (int index = offset; index < end; ++index) {
            refill();
            if (position >= blockLength) {
                return index == offset ? -1 : length - (end - index);
            } else {
                buffer[index] = output[position++];
            }
        }
        return length;
    }

    @Override
    public final long skip(long count) throws IOException {
        // Skips by reading byte by byte, so skipped bytes are decrypted as well, and it stops
        // early at the end of the data.
        long skipped = 0;
        while (skipped < count) {
            if (read() != -1) {
                ++skipped;
            } else {
                return skipped;
            }
        }
        return skipped;
    }

    @Override
    public final int available() throws IOException {
        // May read and decrypt a block, and counts only the bytes left in the current block, not
        // the rest of the stream.
        refill();
        return blockLength - position;
    }

    @Override
    public final void close() throws IOException {
        super.close();
    }

    @Override
    public final synchronized void mark(int readLimit) { }

    @Override
    public final synchronized void reset() throws IOException { }

    // Loads and decrypts the next block once the current one is used up;
    // the final block gives its padding length in its last byte.
    private int refill() throws IOException {
        // The first call primes the lookahead; later calls reuse the byte read after the previous
        // block.
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        if (position == 16) {
            // The lookahead byte becomes the first byte of the new block, so an empty source
            // throws here instead of reporting the end of the data.
            block[0] = (byte) nextByte;
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int blockIndex = 1;
            // The underlying read may return fewer bytes than asked for, so this loops until the
            // block is full or the source ends.
            for (int n; blockIndex < 16; blockIndex += n) {
                n = in.read(block, blockIndex, 16 - blockIndex);
                if (n <= 0) {
                    break;
                }
            }
            // A trailing partial block is rejected.
            if (blockIndex < 16) {
                throw new IllegalStateException("unexpected block size");
            }

            if (sequenceLimit == sequenceWrap) {
                decryptBlock(block, output);
            } else {
                if (sequence <= sequenceLimit) {
                    decryptBlock(block, output);
                } else {
                    // blocks past the limit are passed through unchanged
                    System.arraycopy(block, 0, output, 0, block.length);
                }
                if (sequence < sequenceWrap) {
                    ++sequence;
                } else {
                    sequence = 1;
                }
            }
            // Reading ahead after decrypting shows whether this block was the last one, and only
            // then is output[15] taken as a drop count from 0 to 16; output[15] = 4 gives
            // blockLength 12, so the last four bytes are never returned.
            nextByte = in.read();
            position = 0;
            final int padding = nextByte < 0 ? output[15] & 0xff : 0;
            if (padding > 16) {
                throw new IllegalStateException("unexpected padding length");
            }
            blockLength = 16 - padding;
        }
        return blockLength;
    }

    /**
     * Loads the block as four big-endian column words XORed with the first schedule words, runs
     * rounds - 1 table rounds, then a final round of inverse S-box lookups with no column mix;
     * roundKeys needs (rounds + 1) * 4 words, and with 10 rounds the final round uses
     * roundKeys[40..43].
     */
    private void decryptBlock(final byte[] block, final byte[] output) {
        state[0] = (((block[0]) << 24) | ((block[1] & 0xff) << 16)
                | ((block[2] & 0xff) << 8) | (block[3] & 0xff)) ^ roundKeys[0];
        state[1] = (((block[4]) << 24) | ((block[4 + 1] & 0xff) << 16)
                | ((block[4 + 2] & 0xff) << 8) | (block[4 + 3] & 0xff))
                ^ roundKeys[1];
        state[2] = (((block[8]) << 24) | ((block[8 + 1] & 0xff) << 16)
                | ((block[8 + 2] & 0xff) << 8) | (block[8 + 3] & 0xff))
                ^ roundKeys[2];
        state[3] = (((block[12]) << 24) | ((block[12 + 1] & 0xff) << 16)
                | ((block[12 + 2] & 0xff) << 8) | (block[12 + 3] & 0xff))
                ^ roundKeys[3];

        int offset = 4;
        for (int round = 1; round < rounds; round++) {
            int t0, t1, t2, t3;
            // For output column c, the byte for row r comes from column inverseTable[r][c], which
            // takes the place of the inverse row shift; the top byte needs no mask after >>> 24.
            t0 = te0[state[inverseTable[0][0]] >>> 24] ^ te1[(state[inverseTable[1][0]] >>> 16) & 0xff]
                    ^ te2[(state[inverseTable[2][0]] >>> 8) & 0xff] ^ te3[state[inverseTable[3][0]] & 0xff]
                    ^ roundKeys[offset];
            t1 = te0[state[inverseTable[0][1]] >>> 24] ^ te1[(state[inverseTable[1][1]] >>> 16) & 0xff]
                    ^ te2[(state[inverseTable[2][1]] >>> 8) & 0xff] ^ te3[state[inverseTable[3][1]] & 0xff]
                    ^ roundKeys[offset + 1];
            t2 = te0[state[inverseTable[0][2]] >>> 24] ^ te1[(state[inverseTable[1][2]] >>> 16) & 0xff]
                    ^ te2[(state[inverseTable[2][2]] >>> 8) & 0xff] ^ te3[state[inverseTable[3][2]] & 0xff]
                    ^ roundKeys[offset + 2];
            t3 = te0[state[inverseTable[0][3]] >>> 24] ^ te1[(state[inverseTable[1][3]] >>> 16) & 0xff]
                    ^ te2[(state[inverseTable[2][3]] >>> 8) & 0xff] ^ te3[state[inverseTable[3][3]] & 0xff]
                    ^ roundKeys[offset + 3];
            state[0] = t0;
            state[1] = t1;
            state[2] = t2;
            state[3] = t3;
            offset += 4;
        }
        // Each output byte is the inverse S-box of one row byte XORed with the matching byte of
        // the last round key, and the byte cast keeps only the low eight bits; output[4c + r]
        // holds row r of column c.
        output[0] = (byte) ((invSBox[state[inverseTable[0][0]] >>> 24] ^ (roundKeys[offset] >>> 24)));
        output[4] = (byte) ((invSBox[state[inverseTable[0][1]] >>> 24] ^ (roundKeys[offset + 1] >>> 24)));
        output[8] = (byte) ((invSBox[state[inverseTable[0][2]] >>> 24] ^ (roundKeys[offset + 2] >>> 24)));
        output[12] = (byte) ((invSBox[state[inverseTable[0][3]] >>> 24] ^ (roundKeys[offset + 3] >>> 24)));

        output[1] = (byte) ((invSBox[(state[inverseTable[1][0]] >>> 16) & 0xff] ^ (roundKeys[offset] >>> 16)));
        output[5] = (byte) ((invSBox[(state[inverseTable[1][1]] >>> 16) & 0xff] ^ (roundKeys[offset + 1] >>> 16)));
        output[9] = (byte) ((invSBox[(state[inverseTable[1][2]] >>> 16) & 0xff] ^ (roundKeys[offset + 2] >>> 16)));
        output[13] = (byte) ((invSBox[(state[inverseTable[1][3]] >>> 16) & 0xff] ^ (roundKeys[offset + 3] >>> 16)));

        output[2] = (byte) ((invSBox[(state[inverseTable[2][0]] >>> 8) & 0xff] ^ (roundKeys[offset] >>> 8)));
        output[6] = (byte) ((invSBox[(state[inverseTable[2][1]] >>> 8) & 0xff] ^ (roundKeys[offset + 1] >>> 8)));
        output[10] = (byte) ((invSBox[(state[inverseTable[2][2]] >>> 8) & 0xff] ^ (roundKeys[offset + 2] >>> 8)));
        output[14] = (byte) ((invSBox[(state[inverseTable[2][3]] >>> 8) & 0xff] ^ (roundKeys[offset + 3] >>> 8)));

        output[3] = (byte) ((invSBox[state[inverseTable[3][0]] & 0xff] ^ (roundKeys[offset])));
        output[7] = (byte) ((invSBox[state[inverseTable[3][1]] & 0xff] ^ (roundKeys[offset + 1])));
        output[11] = (byte) ((invSBox[state[inverseTable[3][2]] & 0xff] ^ (roundKeys[offset + 2])));
        output[15] = (byte) ((invSBox[state[inverseTable[3][3]] & 0xff] ^ (roundKeys[offset + 3])));
    }

}
