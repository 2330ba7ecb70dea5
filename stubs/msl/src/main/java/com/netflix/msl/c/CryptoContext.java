package com.netflix.msl.c;

/**
 * Stand-in for the MSL library's crypto context of a service token (outside code; see README
 * "Stand-ins"): the value type of MessageContext.getCryptoContexts().
 */
public interface CryptoContext {
}
