package com.netflix.msl.io;

/**
 * Stand-in for the MSL library's reader that a message context is handed with a response stream
 * (outside code; see README "Stand-ins"); MessageContext.readPeerData takes it. The pass-through
 * reads no peer data.
 */
public interface PeerDataReader {
}
