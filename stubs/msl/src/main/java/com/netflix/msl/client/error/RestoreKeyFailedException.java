package com.netflix.msl.client.error;

/**
 * Stand-in for the MSL client's RestoreKeyFailedException (outside code; see README "Stand-ins"): the device DRM could not restore a stored key set.
 */
public class RestoreKeyFailedException extends Exception {
}
