package com.netflix.msl.a;

/**
 * Stand-in for the MSL client's key request of the device DRM (outside code; see README
 * "Stand-ins"): what ClientConfig.getKeyRequestData returns and CryptoProvider.provideKeyResponse
 * answers. The device crypto provider implements it.
 */
public interface DrmKeyRequestData {
}
