package com.netflix.msl.client.d;

import com.netflix.msl.io.Url;

import java.io.InputStream;

/**
 * Interface to get the HTTP headers of an HTTP response.
 */
public interface ResponseReader {
	/**
	 * Reads the HTTP headers belonging to the given response stream.
	 * 
	 * @param stream the URL the response came from.
	 * @param responseStream the message response stream. */
	void readResponse(Url stream, InputStream responseStream);
}
