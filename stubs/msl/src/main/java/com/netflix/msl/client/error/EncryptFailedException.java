package com.netflix.msl.client.error;

/**
 * Stand-in for the MSL client's EncryptFailedException (outside code; see README "Stand-ins"): encrypting with the device crypto session failed.
 */
public class EncryptFailedException extends Exception {
}
