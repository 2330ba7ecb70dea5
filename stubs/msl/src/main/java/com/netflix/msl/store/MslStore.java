package com.netflix.msl.store;

import com.netflix.msl.c.CryptoContext;
import com.netflix.msl.g.MasterToken;

/**
 * Stand-in for the MSL library's store of an entity's tokens and their crypto contexts (outside
 * code; see README "Stand-ins"), read by EntityAuthRateLimitErrorAction through the client
 * context. The pass-through runs no key exchange, so it never holds a master token.
 */
public final class MslStore {
    public MasterToken getMasterToken() {
        return null;
    }

    public CryptoContext getCryptoContext(final MasterToken masterToken) {
        return null;
    }
}
