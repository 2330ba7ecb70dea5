package com.netflix.msl.client.error;

/**
 * Stand-in for the MSL client's KeyRequestFailedException (outside code; see README "Stand-ins"): the device DRM could not build a key request.
 */
public class KeyRequestFailedException extends Exception {
}
