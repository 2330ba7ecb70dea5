/*
 * Declares the key operations of one crypto back end. provideKeyResponse and restoreKeys yield a
 * CryptoSession; sign, verify, encrypt and decrypt each take such a session plus a KeySetId, and
 * release takes the session back. Each failure has its own checked exception type.
 */
package com.netflix.msl.client.c;

import com.netflix.msl.CryptoSession;
import com.netflix.msl.KeySetId;
import com.netflix.msl.a.DrmKeyRequestData;
import com.netflix.msl.client.error.DecryptFailedException;
import com.netflix.msl.client.error.EncryptFailedException;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.msl.client.error.SignFailedException;
import com.netflix.msl.client.error.VerifyFailedException;

public interface CryptoProvider {
	byte[] sign(CryptoSession cryptoContext, KeySetId keySetId, byte[] data)
	        throws SignFailedException;
	    
	    byte[] encrypt(CryptoSession cryptoContext, KeySetId keySetId, byte[] keyRequestData, byte[] data)
	        throws EncryptFailedException;
	    
	    /**
	     * Takes only a KeySetId, so a session comes back here without any key request data.
	     */
	    CryptoSession restoreKeys(KeySetId keySetId) throws RestoreKeyFailedException;

	    String getName();
	    
	    byte[] decrypt(CryptoSession cryptoContext,
					KeySetId keySetId, byte[] signature,
					byte[] data) throws DecryptFailedException;
	    
	    CryptoSession provideKeyResponse(DrmKeyRequestData keyRequestData,
						 byte[] reason) throws ProvideKeyResponseFailedException;
	    
	    void release(CryptoSession cryptoContext);
	    
	    boolean verify(CryptoSession cryptoContext,
					KeySetId keySetId, byte[] signature,
					byte[] data) throws VerifyFailedException;

}
