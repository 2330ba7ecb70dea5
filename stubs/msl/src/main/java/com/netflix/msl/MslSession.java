package com.netflix.msl;

/**
 * Stand-in for the MSL library's session state (outside code; see README "Stand-ins"), returned by
 * MslClient.session(). The MSL agent files left out of the build also name it
 * com.netflix.msl.getMetrics (MslAgent.getMslContext()). The pass-through holds no keys or tokens,
 * so it has no members.
 */
public final class MslSession {
}
