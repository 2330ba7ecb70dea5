/*
 * Exposes a version number and the SchemeConfig in use.
 */
package com.netflix.msl.client.c;

public interface SchemeProvider {
    
	int getVersion();
    SchemeConfig getSchemeConfig();
}
