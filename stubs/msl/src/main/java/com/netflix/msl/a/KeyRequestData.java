package com.netflix.msl.a;

/**
 * Stand-in for the MSL library's key request data of a message (outside code; see README
 * "Stand-ins"): what a KeyRequestDataProvider fetches and MessageContext.getKeyRequestData returns.
 */
public interface KeyRequestData {
}
