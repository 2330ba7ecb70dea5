package com.netflix.msl;

/**
 * Stand-in for the MSL client's handle of a device crypto session (outside code; see README
 * "Stand-ins"): what CryptoProvider.restoreKeys and provideKeyResponse return and sign, encrypt,
 * decrypt, verify and release take. The device crypto provider implements it.
 */
public interface CryptoSession {
}
