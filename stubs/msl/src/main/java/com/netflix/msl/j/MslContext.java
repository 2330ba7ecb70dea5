package com.netflix.msl.j;

/**
 * Stand-in for the MSL library's context of one entity (outside code; see README "Stand-ins"): what
 * a client context hands to MslControl.request with each message (MslRequester, PingRequester). The
 * pass-through keeps no entity state.
 */
public interface MslContext {
}
