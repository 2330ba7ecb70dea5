/*
 * Minimal HTTP connection returned by EndpointProvider.openConnection: response headers, request
 * and response streams, and disconnect.
 */
package com.netflix.msl.client.d;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface HttpConnection {
	Map<String, List<String>> getHeaders();
	OutputStream getOutputStream() throws IOException;
	void disconnect();
	InputStream getInputStream() throws IOException;

}
