package com.netflix.msl.client.error;

/**
 * Stand-in for the MSL client's ProvideKeyResponseFailedException (outside code; see README "Stand-ins"): the device DRM rejected a key response.
 */
public class ProvideKeyResponseFailedException extends Exception {
}
