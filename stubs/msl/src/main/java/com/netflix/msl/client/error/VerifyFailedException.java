package com.netflix.msl.client.error;

/**
 * Stand-in for the MSL client's VerifyFailedException (outside code; see README "Stand-ins"): verifying with the device crypto session failed.
 */
public class VerifyFailedException extends Exception {
}
