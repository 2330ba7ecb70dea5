/*
 * TokenFactory in which every operation throws MslInternalException, so no token or user is ever
 * produced; that exception is unchecked, so no throws clause is needed.
 */
package com.netflix.msl.g;

import com.netflix.msl.MslInternalException;

public final class UnsupportedTokenFactory implements TokenFactory {

	@Override
	public final UserIdToken createUserIdToken() {
		throw new MslInternalException("Creating user ID tokens is unsupported by the token factory.");
	}

	@Override
	public final UserIdToken renewMasterToken() {
		throw new MslInternalException("Renewing master tokens is unsupported by the token factory.");
	}

	@Override
	public final User createUser() {
		throw new MslInternalException("Creating users is unsupported by the token factory.");
	}
}
