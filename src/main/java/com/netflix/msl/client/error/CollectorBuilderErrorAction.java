package com.netflix.msl.client.error;

final class CollectorBuilderErrorAction extends ErrorActionBase {
    /**
     * The factory compares error.set() with this value before building this action.
     */
    static int errorCode = 106030;

    CollectorBuilderErrorAction(com.netflix.msl.b.putMetric error, com.netflix.msl.client.set client) {
        super(error, client);
    }

    @Override
    final int getErrorCode() {
        return errorCode;
    }

    @Override
    public final void run() {
        client.CompositeMetricsCollectorBuilder();
    }
}
