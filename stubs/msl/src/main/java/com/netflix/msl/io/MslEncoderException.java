package com.netflix.msl.io;

/**
 * Stand-in for the MSL library's failure to encode state (outside code; see stubs/README.md);
 * MslClient.serialize declares it.
 */
public class MslEncoderException extends Exception {
}
