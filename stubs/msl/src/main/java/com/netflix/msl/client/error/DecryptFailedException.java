package com.netflix.msl.client.error;

/**
 * Stand-in for the MSL client's DecryptFailedException (outside code; see README "Stand-ins"): decrypting with the device crypto session failed.
 */
public class DecryptFailedException extends Exception {
}
