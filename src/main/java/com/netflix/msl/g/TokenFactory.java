/*
 * Contract for creating user ID tokens and users and for renewing master tokens; failures surface
 * as checked MSL encoding, crypto, token or general exceptions.
 */
package com.netflix.msl.g;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslException;
import com.netflix.msl.MslMasterTokenException;
import com.netflix.msl.MslUserIdTokenException;

public abstract interface TokenFactory {

	public abstract UserIdToken createUserIdToken() throws MslEncodingException, MslCryptoException,
	MslMasterTokenException, MslException;

	public abstract UserIdToken renewMasterToken() throws MslEncodingException, MslCryptoException,
	MslUserIdTokenException, MslMasterTokenException, MslException;

	public abstract User createUser() throws MslEncodingException, MslException;
}
