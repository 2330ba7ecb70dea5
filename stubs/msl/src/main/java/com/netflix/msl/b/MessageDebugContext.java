package com.netflix.msl.b;

/**
 * Stand-in for the MSL library's debug hook of a message (outside code; see README "Stand-ins");
 * nothing is called on it.
 */
public interface MessageDebugContext {
}
