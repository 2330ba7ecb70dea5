package com.netflix.msl.client.error;

/**
 * Stand-in for the MSL client's SignFailedException (outside code; see README "Stand-ins"): signing with the device crypto session failed.
 */
public class SignFailedException extends Exception {
}
