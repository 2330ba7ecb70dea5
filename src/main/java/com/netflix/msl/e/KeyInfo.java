/*
 * Exposes a secret key along with its identity and key version.
 */
package com.netflix.msl.e;

import javax.crypto.SecretKey;

public interface KeyInfo {

    SecretKey getKey();
    
    String getIdentity();
    
    int getKeyVersion();
}
