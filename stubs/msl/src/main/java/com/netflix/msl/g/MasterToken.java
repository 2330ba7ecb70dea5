package com.netflix.msl.g;

/**
 * Stand-in for the MSL library's master token of an entity (outside code; see README "Stand-ins").
 * AbstractHandshaker, left out of the build, names it com.netflix.msl.g.putMetric
 * (EntityAuthRateLimitErrorAction reads whether the store holds one). The pass-through issues none,
 * so it has no members.
 */
public final class MasterToken {
    private MasterToken() {
    }
}
