package com.netflix.msl.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the MSL library's remote entity address (outside code; see README "Stand-ins"), as
 * UrlLogger implements it: MslControl opens one connection per message, writes the request to its
 * output stream and reads the reply from its input stream.
 */
public interface Url {
    void setTimeout(int timeout);

    Connection openConnection() throws IOException;

    interface Connection {
        InputStream getInputStream() throws IOException;

        OutputStream getOutputStream() throws IOException;
    }
}
