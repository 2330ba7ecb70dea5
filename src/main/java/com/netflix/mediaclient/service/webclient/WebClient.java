package com.netflix.mediaclient.service.webclient;

/**
 * Adds endpoint-string mapping on top of the UrlProvider methods.
 */
public interface WebClient extends UrlProvider {

	/**
	 * Maps the given string to another string.
	 * @param endpoint string to map
	 * @return mapped string
	 */
	String resolve(String endpoint);
	
}
