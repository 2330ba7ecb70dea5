package com.netflix.msl.j;

import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.d.EntityAuthScheme;

/**
 * Stand-in for the MSL library's check that an entity identity may use an authentication scheme
 * (outside code; see README "Stand-ins"), as EsnEntityAuthenticator implements it.
 * EsnEntityAuthenticator, left out of the build, names it com.netflix.msl.j.set (authenticate:
 * CompositeMetrics).
 */
public interface EntityAuthenticator {
    void authenticate(String identity, EntityAuthScheme scheme) throws MslEntityAuthException;
}
