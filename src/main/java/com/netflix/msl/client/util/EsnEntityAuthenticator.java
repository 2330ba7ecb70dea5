/*
 * Checks an identity and scheme pair against a fixed ESN: two schemes pass only when the identity
 * equals the ESN, two others pass for any identity, and anything else throws
 * MslEntityAuthException.
 */
package com.netflix.msl.client.util;

import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.d.getMetrics;
import com.netflix.msl.d.setIsValid;
import com.netflix.msl.isValid;

public final class EsnEntityAuthenticator implements com.netflix.msl.j.set {
    public EsnEntityAuthenticator(final String esn) {
        // Blank or whitespace-only values are rejected, so esn always holds a non-space character.
        if (esn == null || "".equals(esn.trim())) {
            throw new IllegalArgumentException("ESN missing!");
        }
        this.esn = esn;
    }

    @Override
    public final void CompositeMetrics(String identity, getMetrics authScheme) throws MslEntityAuthException {
        if (authScheme == getMetrics.set || authScheme == setIsValid.equals) {
            if (esn.equals(identity)) {
                return;
            }
        } else if (authScheme == setIsValid.putMetric || authScheme == setIsValid.getMetrics) {
            return;
        }

        throw new MslEntityAuthException(isValid.close,
                "Authentication Scheme for Device Type Not Supported " + identity + ":"
                + com.netflix.msl.client.error.CompositeMetrics());
    }

    private final String esn;
}
