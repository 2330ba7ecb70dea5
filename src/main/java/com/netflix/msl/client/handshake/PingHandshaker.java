/*
 * Supplies the ping-specific steps that AbstractHandshaker.handshake calls. createCryptoContext
 * provides the crypto context for the handshake request. getScheme and createSchemeFactory provide
 * the key and value of one entry in the message builder factory parameters. sendHandshake delivers
 * the built request through a PingRequester.ping call, which handshake repeats once after an
 * IOException.
 */
package com.netflix.msl.client.handshake;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.d.PingRequester;
import com.netflix.msl.d.CompositeMetricsCollectorBuilder;
import com.netflix.msl.d.getMetrics;
import com.netflix.msl.d.setIsValid;
import com.netflix.msl.g.toString;

import java.io.IOException;

/**
 * Handshaker that delivers the handshake request with a ping message.
 */
final class PingHandshaker extends AbstractHandshaker
{
    /**
     * Create a new ping handshaker.
     *
     * @param context the client context.
     */
    PingHandshaker(final com.netflix.msl.client.set context) {
        super(context);
    }

    @Override
    protected final getMetrics getScheme() {
        return setIsValid.equals;
    }

    @Override
    protected final com.netflix.msl.d.CompositeMetrics createSchemeFactory() {
        final com.netflix.msl.client.f.set schemeIdentity = new com.netflix.msl.client.f.set(this.context.CompositeMetricsCollector().diff());
        return new CompositeMetricsCollectorBuilder(schemeIdentity);
    }

    @Override
    protected final com.netflix.msl.d.getMetric createCryptoContext()
        throws MslEntityAuthException, MslCryptoException
    {
        return com.netflix.msl.client.e.getMetric.CompositeMetrics(context.CompositeMetricsCollector());
    }

    @Override
    protected final void sendHandshake(final toString masterToken, final com.netflix.msl.client.CompositeMetrics messageContext, final String identity)
        throws MslErrorException, IOException, MslException
    {
        // A new PingRequester is built on each call over the same context, and it holds no other
        // state.
        final PingRequester client = new PingRequester(context);
        // Combines context values with masterToken, the user key request data from handshake, and
        // the diff() result that createSchemeFactory also reads.
        final com.netflix.msl.i.set authData = new com.netflix.msl.i.putMetric(context.getLatestDiff(), context.build().putMetric(), masterToken, context.CompositeMetricsCollector().diff());
        client.ping(messageContext, identity, authData);
    }
}
