package com.netflix.msl.a;

/**
 * Stand-in for the MSL library's key request data of a message (outside code; see
 * README "Stand-ins"): what a KeyRequestDataProvider fetches and MessageContext.getKeyRequestData
 * returns. First-commit callers name it com.netflix.msl.a.diff.
 */
public interface KeyRequestData {
}
