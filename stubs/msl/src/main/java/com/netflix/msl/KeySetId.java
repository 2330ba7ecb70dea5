package com.netflix.msl;

/**
 * Stand-in for the MSL client's identifier of a stored device key set (outside code; see README
 * "Stand-ins"), passed to CryptoProvider.restoreKeys and the crypto operations.
 */
public interface KeySetId {
}
