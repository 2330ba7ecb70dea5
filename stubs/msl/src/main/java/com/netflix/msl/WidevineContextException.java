package com.netflix.msl;

/**
 * Stand-in for the MSL client's failure of the device DRM (Widevine) context (outside code; see
 * README "Stand-ins"); MslClient.encrypt declares it.
 */
public class WidevineContextException extends Exception {
}
