package com.netflix.msl.b;

/**
 * Stand-in for the MSL library's builder of a message's service tokens (outside code; see README
 * "Stand-ins"), handed to MessageContext.updateServiceTokens; nothing is called on it.
 */
public interface MessageServiceTokenBuilder {
}
