package com.netflix.msl.client.handshake;

/**
 * Handshaker factory.
 */
public final class HandshakerFactory {
    /**
     * @param context the client context.
     * @return a new handshaker.
     */
    public static Handshaker create(final com.netflix.msl.client.set context) {
        context.CompositeMetricsCollector();
        context.CompositeMetricsCollector();
        // Every context gets a PingHandshaker; no other handshaker type is chosen here.
        return new PingHandshaker(context);
    }
}
