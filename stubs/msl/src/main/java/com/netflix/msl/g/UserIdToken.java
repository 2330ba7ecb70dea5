package com.netflix.msl.g;

/**
 * Stand-in for the MSL library's user ID token (outside code; see README "Stand-ins"), what
 * TokenFactory creates and renews. The handshakers left out of the build name it
 * com.netflix.msl.g.toString. The pass-through issues none, so it has no members.
 */
public final class UserIdToken {
    private UserIdToken() {
    }
}
