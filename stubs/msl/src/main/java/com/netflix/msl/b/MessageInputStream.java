package com.netflix.msl.b;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the MSL library's stream of an incoming message (outside code; see README
 * "Stand-ins"). The pass-through reads the reply body as it is; a plain HTTP reply carries no MSL
 * error header, so failures reach the caller as the reply's status instead.
 */
public final class MessageInputStream extends InputStream {
    private final InputStream source;

    public MessageInputStream(final InputStream source) {
        this.source = source;
    }

    /** The stream the reply is read from; UrlLogger.headersFor finds its headers by its hash code. */
    public InputStream getSource() {
        return source;
    }

    public ErrorHeader getErrorHeader() {
        return null;
    }

    @Override
    public int read() throws IOException {
        return source.read();
    }

    @Override
    public int read(final byte[] buffer, final int offset, final int length) throws IOException {
        return source.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
