package com.netflix.msl.io;

/**
 * Stand-in for the MSL library's failure to encode state (outside code; see README "Stand-ins");
 * MslClient.serialize declares it.
 */
public class MslEncoderException extends Exception {
}
