/*
 * Keeps one process-wide PlatformClientContext in a static field. The setter replaces it, and the
 * getter returns the value last set, or null before any set. Both methods log the value each time
 * they are called.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.Log;
import com.netflix.nfgsdk.internal.PlatformClientContext;

public final class PlatformClientContextProvider {
    private static PlatformClientContext platformClientContext;

    public static void setPlatformClientContext(PlatformClientContext platformClientContext2) {
        Log.d("nf_nfgSdk_PlatformClientContextProvider", "setPlatformClientContext:: %s", platformClientContext2);
        platformClientContext = platformClientContext2;
    }

    public static PlatformClientContext getPlatformClientContext() {
        Log.d("nf_nfgSdk_PlatformClientContextProvider", "getPlatformClientContext:: %s", platformClientContext);
        return platformClientContext;
    }
}
