package com.netflix.msl.client.error;

/**
 * Stand-in for the MSL client's EncryptFailedException (outside code; see stubs/README.md): encrypting with the device crypto session failed.
 */
public class EncryptFailedException extends Exception {
}
