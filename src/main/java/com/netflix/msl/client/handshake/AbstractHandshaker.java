package com.netflix.msl.client.handshake;

import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.d.createMetrics;
import com.netflix.msl.d.equals;
import com.netflix.msl.d.getMetrics;
import com.netflix.msl.d.setIsValid;
import com.netflix.msl.io.getSnapshot;
import com.netflix.msl.g.toString;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The abstract handshaker builds the handshake request and sends it.
 */
abstract class AbstractHandshaker implements Handshaker {
    /**
     * @param context the client context.
     */
    public AbstractHandshaker(final com.netflix.msl.client.set context) {
        this.context = context;
    }

    /**
     * Checks its inputs, builds one message context and sends it. requestBuilder is recorded only
     * after a send succeeds. If any input is missing, the handshake ends after context.set()
     * without throwing.
     */
    @Override
    public final void handshake() throws EsnMigrationFailedException, MslEntityAuthException, MslCryptoException, KeyRequestFailedException {
        // Stop when any of the required request data is missing.
        final com.netflix.msl.g.putMetric rawKeyRequestData = context.build().putMetric();
        if (rawKeyRequestData == null) {
            context.set();
            return;
        }

        final String userId = context.addMetricsCollector().getIdentity();
        if (userId == null) {
            context.set();
            return;
        }

        // Needs userId, so it is fetched only after the null check above.
        final toString userKeyRequestData = context.build().putMetric(userId);
        if (userKeyRequestData == null) {
            this.context.set();
            return;
        }

        // Build the handshake request.
        com.netflix.msl.d.getMetric cryptoContext = createCryptoContext();
        final com.netflix.msl.d.toString handshakeRequest = new com.netflix.msl.d.toString(this.context.getLatestDiff(), rawKeyRequestData, cryptoContext);
        // Kept in a local because this same builder is recorded after a successful send.
        final com.netflix.msl.client.a.CompositeMetrics requestBuilder = new com.netflix.msl.client.a.CompositeMetrics(this.context.getMetrics(), this.context.addMetricsCollector(), this.context.createMetrics());

        final String schemeTypes = this.context.CompositeMetricsCollector().diff();
        final com.netflix.msl.client.toString identitySchemes = this.context.getLatestDiffAndReset();
        final Map messageBuilderFactoryParams = new HashMap<>();
        // schemeTypes is passed through the client config here, while PingHandshaker builds its
        // scheme identity straight from diff().
        final String schemeType = this.context.addMetricsCollector().getSchemeIdentity(schemeTypes);
        final com.netflix.msl.client.f.set schemeIdentity = new com.netflix.msl.client.f.set(schemeType);
        messageBuilderFactoryParams.put(getMetrics.diff, new createMetrics(identitySchemes, new com.netflix.msl.client.f.putMetric()));
        messageBuilderFactoryParams.put(setIsValid.getMetric, new equals(schemeIdentity, rawKeyRequestData));
        // Put last, so if getScheme() equals one of the keys above, the subclass factory replaces
        // that entry.
        messageBuilderFactoryParams.put(getScheme(), createSchemeFactory());
        final Map builderFactoryParams = new HashMap<>();
        builderFactoryParams.put(com.netflix.msl.a.putMetric.getMetric, new com.netflix.msl.toString(this.context.addMetricsCollector()));
        // Built once and reused unchanged by the retry below.
        final com.netflix.msl.client.CompositeMetrics messageContext = com.netflix.msl.client.CompositeMetrics.CompositeMetrics()
            .diff(handshakeRequest).diff(requestBuilder).getMetric(messageBuilderFactoryParams).CompositeMetrics(builderFactoryParams).putMetric(context.createMetrics())
            .set(new HashSet<getSnapshot>() {{
                add(getSnapshot.putMetric);
            }})
            .getMetric();

        // An IOException gets exactly one retry, and any Throwable from that retry becomes
        // EsnMigrationFailedException. MslException and MslErrorException are not retried. A
        // RuntimeException from the first attempt propagates as is.
        try {
            sendHandshake(userKeyRequestData, messageContext, userId);
        } catch (final IOException e) {
            // Retry once after an I/O error.
            try {
                sendHandshake(userKeyRequestData, messageContext, userId);
            } catch (final Throwable throwable) {
                throw new EsnMigrationFailedException();
            }
        } catch (final MslException e) {
            throw new EsnMigrationFailedException();
        } catch (final MslErrorException e) {
            throw new EsnMigrationFailedException();
        }

        // Reached only when a send returned normally.
        this.context.getMetric(requestBuilder);
    }
    /**
     * @return the scheme under which the scheme factory is registered.
     */
    protected abstract getMetrics getScheme();
    
    /**
     * @return a new scheme factory.
     */
    protected abstract com.netflix.msl.d.CompositeMetrics createSchemeFactory();
    
    /**
     * Returns the crypto context for the handshake request.
     * 
     * @return the handshake crypto context.
     * @throws MslEntityAuthException if the entity authentication fails.
     * @throws MslCryptoException if the crypto context cannot be created.
     * @throws KeyRequestFailedException if the client key request data cannot be created
     */
    protected abstract com.netflix.msl.d.getMetric createCryptoContext() throws MslEntityAuthException, MslCryptoException, KeyRequestFailedException;
    
    /**
     * Send the handshake request.
     * 
     * @param masterToken the user key request data for the handshake.
     * @param messageContext the message context of the handshake request.
     * @param identity the ID of the local user.
     * @throws MslErrorException if an MSL error is returned by the remote
     *         entity.
     * @throws IOException if there is an error communicating with the remote
     *         entity.
     * @throws MslException if there is an error with the MSL data.
     */
    protected abstract void sendHandshake(final toString masterToken, final com.netflix.msl.client.CompositeMetrics messageContext, final String identity)
        throws MslErrorException, IOException, MslException;
    
    /** Client context. */
    protected com.netflix.msl.client.set context;
}
