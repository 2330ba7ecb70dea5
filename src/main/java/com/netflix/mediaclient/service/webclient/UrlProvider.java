/*
 * Declares three ways to get a URL, two of them from a sub-URL.
 */
package com.netflix.mediaclient.service.webclient;

import java.net.URL;

public interface UrlProvider {
	
	URL buildUrl(String subUrl);

	URL getUrl(String subUrl);
	
	URL getUrl();
}
