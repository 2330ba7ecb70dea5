package com.netflix.msl.b;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the MSL library's stream of an outgoing message (outside code; see README
 * "Stand-ins"). The pass-through writes the application payload as it is, with no MSL header,
 * encryption or signature.
 */
public final class MessageOutputStream extends OutputStream {
    private final OutputStream destination;

    public MessageOutputStream(final OutputStream destination) {
        this.destination = destination;
    }

    @Override
    public void write(final int b) throws IOException {
        destination.write(b);
    }

    @Override
    public void write(final byte[] data, final int offset, final int length) throws IOException {
        destination.write(data, offset, length);
    }

    @Override
    public void flush() throws IOException {
        destination.flush();
    }

    @Override
    public void close() throws IOException {
        destination.close();
    }
}
