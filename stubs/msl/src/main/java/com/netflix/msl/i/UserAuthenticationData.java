package com.netflix.msl.i;

/**
 * Stand-in for the MSL library's user authentication data (outside code; see README "Stand-ins"):
 * the credentials a request carries for its user (ClientRequestMessageContext.userAuthData,
 * MSLUserCredentialRegistry, MslRequester.sendRequest). PingHandshaker, left out of the build,
 * names it com.netflix.msl.i.set, and MslClient.request takes it as its options (RequestOptions).
 * The pass-through sends none, so it has no members.
 */
public interface UserAuthenticationData {
}
