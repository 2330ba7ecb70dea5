/*
 * Adapts an HttpURLConnection to the HttpConnection interface. The constructor opens and
 * configures the connection, and output is enabled, so callers write the request body through
 * getOutputStream before reading. getInputStream returns a lazy stream whose first read opens the
 * real response stream. On failure it turns HTTP status 400 and above into a
 * WrappedVolleyIOException holding a ServerError built by readResponse, and it remembers the error
 * so later reads throw it again. The shared inputStream field links the lazy stream with
 * readResponse.
 */
package com.netflix.mediaclient.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;
import com.netflix.mediaclient.Log;
import com.netflix.msl.client.d.HttpConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class UrlConnectionWrapper implements HttpConnection {
    HttpURLConnection connection;
    /**
     * Null until a read on a stream from getInputStream opens the response. readResponse treats
     * null as having no body.
     */
    InputStream inputStream;
    final Object tag;
    final String url;

    public UrlConnectionWrapper(String url, Map<String, String> headers, Object tag) throws IOException {

        this.url = url;
        this.tag = tag;

        URL urlObject = new URL(url);
        HttpURLConnection urlConnection = (HttpURLConnection) urlObject.openConnection();
        connection = urlConnection;

        // 1024-byte chunks let the body stream without a known Content-Length. This must be set
        // before the connection connects, or HttpURLConnection throws.
        urlConnection.setChunkedStreamingMode(1024);
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        // Enables the request body written through getOutputStream. For HttpURLConnection this also
        // turns the default GET into POST.
        connection.setDoOutput(true);

        // Null headers simply adds no request properties.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public final Map<String, List<String>> getHeaders() {
        // Reading header fields makes the connection send the request, so any body must already be
        // written.
        return connection.getHeaderFields();
    }

    @Override
    public final InputStream getInputStream() {
        // Each call returns a new wrapper, but all of them share the outer inputStream field. Once
        // one wrapper opens the stream, the others read the same bytes. The recorded exception
        // belongs to each wrapper separately.
        return new InputStream() {
            private IOException ioException;

            @Override
            public int read() throws IOException {
                ensureStreamOpen();
                return UrlConnectionWrapper.this.inputStream.read();
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                ensureStreamOpen();
                return UrlConnectionWrapper.this.inputStream.read(buffer, offset, length);
            }


            // Tries once per wrapper to open the response stream, skipping the attempt if a stream
            // already exists or an error was recorded. It throws the recorded error on this call
            // and on every later one.
            private void ensureStreamOpen() throws IOException {
                if (UrlConnectionWrapper.this.inputStream == null && this.ioException == null) {
                    try {
                        UrlConnectionWrapper wrapper = UrlConnectionWrapper.this;
                        UrlConnectionWrapper wrapperInputStream = UrlConnectionWrapper.this;
                        wrapper.inputStream = wrapperInputStream.connection.getInputStream();
                        Log.i("nf_SimpleUrlConnectionr",
                                "getInputStream::init: url=%s tag=%s responseCode=%d",
                                UrlConnectionWrapper.this.url,
                                UrlConnectionWrapper.this.tag,
                                UrlConnectionWrapper.this.connection.getResponseCode());

                    } catch (IOException exception) {
                        // Fetching the status code can also throw, and -1 then marks it unknown.
                        // That value keeps this path below the 400 check.
                        int responseCode;
                        try {
                            responseCode = UrlConnectionWrapper.this.connection.getResponseCode();
                        } catch (IOException responseCodeException) {
                            responseCode = -1;
                        }
                        Log.w("nf_SimpleUrlConnectionr", exception,
                                "getInputStream::init: failed, url=%s tag=%s responseCode=%d",
                                UrlConnectionWrapper.this.url,
                                UrlConnectionWrapper.this.tag,
                                responseCode);

                        // For example, a 404 becomes a ServerError whose NetworkResponse comes
                        // from readResponse. Anything below 400, including -1, keeps the original
                        // IOException.
                        if (responseCode >= 400) {
                            this.ioException = new WrappedVolleyIOException(new ServerError(UrlConnectionWrapper.this.readResponse()));
                        } else {
                            this.ioException = exception;
                        }
                    }
                }

                if (this.ioException != null) {
                    throw this.ioException;
                }
            }
        };
    }

    /**
     * Builds a NetworkResponse from the status code, any body left on inputStream and the response
     * headers, with notModified always false. When inputStream is null, only the status code is
     * filled in, with null data and an empty header map.
     */
    final NetworkResponse readResponse() throws IOException {
        int statusCode = connection.getResponseCode();
        Map<String, String> headers = new TreeMap<>();

        if (inputStream == null) {
            return new NetworkResponse(
                    statusCode,
                    null,
                    headers,
                    false);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int bytesRead;
        // Copies in reads of up to 1024 bytes until read returns -1. For example, a 2500-byte body
        // usually arrives as 1024, 1024 and 452.
        while ((bytesRead = inputStream.read(buffer, 0, buffer.length)) != -1) {
            baos.write(buffer, 0, bytesRead);
        }
        baos.flush();

        Map<String, List<String>> headerFields = connection.getHeaderFields();
        // The TreeMap sorts names and keeps one value per name. For a header with several values,
        // the last one listed wins.
        for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
            for (String headerValue : entry.getValue()) {
                headers.put(entry.getKey(), headerValue);
            }
        }

        return new NetworkResponse(
                statusCode,
                baos.toByteArray(),
                headers,
                false);
    }

    @Override
    public final OutputStream getOutputStream() throws IOException {
        // HttpURLConnection rejects writing once the response side has been opened, so the body
        // has to be written before any read.
        return connection.getOutputStream();
    }

    @Override
    public final void disconnect() {
        connection.disconnect();
    }
}
