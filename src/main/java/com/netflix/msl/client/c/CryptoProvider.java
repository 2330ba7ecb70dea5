package com.netflix.msl.client.c;

import com.netflix.msl.a.equals;
import com.netflix.msl.client.error.DecryptFailedException;
import com.netflix.msl.client.error.EncryptFailedException;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.msl.client.error.SignFailedException;
import com.netflix.msl.client.error.VerifyFailedException;

/**
 * restoreKeys and provideKeyResponse return the same context type that sign, encrypt, decrypt,
 * verify and release accept. Each operation signals failure with its own checked exception, and
 * verify also returns a boolean result.
 */
public interface CryptoProvider {
	byte[] sign(com.netflix.msl.getMetric cryptoContext, com.netflix.msl.diff keySetId, byte[] data)
	        throws SignFailedException;
	    
	    byte[] encrypt(com.netflix.msl.getMetric cryptoContext, com.netflix.msl.diff keySetId, byte[] keyRequestData, byte[] data)
	        throws EncryptFailedException;
	    
	    com.netflix.msl.getMetric restoreKeys(com.netflix.msl.diff keySetId) throws RestoreKeyFailedException;

	    String getName();
	    
	    byte[] decrypt(com.netflix.msl.getMetric cryptoContext,
					com.netflix.msl.diff keySetId, byte[] signature,
					byte[] data) throws DecryptFailedException;
	    
	    com.netflix.msl.getMetric provideKeyResponse(equals keyRequestData,
						 byte[] reason) throws ProvideKeyResponseFailedException;
	    
	    /**
	     * The only operation here that declares no checked exception.
	     */
	    void release(com.netflix.msl.getMetric cryptoContext);
	    
	    boolean verify(com.netflix.msl.getMetric cryptoContext,
					com.netflix.msl.diff keySetId, byte[] signature,
					byte[] data) throws VerifyFailedException;

}
