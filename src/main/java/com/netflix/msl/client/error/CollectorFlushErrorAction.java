package com.netflix.msl.client.error;

final class CollectorFlushErrorAction extends ErrorActionBase {
    /**
     * The factory and the base constructor both compare error.set() against this value.
     */
    static int errorCode = 106046;

    CollectorFlushErrorAction(com.netflix.msl.b.putMetric error, com.netflix.msl.client.set client) {
        super(error, client);
    }

    @Override
    final int getErrorCode() {
        return errorCode;
    }

    @Override
    public final void run() {
        client.addMetricsCollector().diff();
    }
}
