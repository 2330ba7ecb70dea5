package com.netflix.msl.client.error;

abstract class ErrorActionBase implements ErrorAction {
    private com.netflix.msl.b.putMetric error;
    protected com.netflix.msl.client.set client;

    abstract int getErrorCode();

    ErrorActionBase(com.netflix.msl.b.putMetric error, com.netflix.msl.client.set client) {
        // getErrorCode is called during construction, so it must not depend on subclass instance
        // fields. A mismatched code throws here.
        if (error.set() != getErrorCode()) {
            throw new IllegalArgumentException("This class handle error code " + getErrorCode()
                    + " and not " + error.set());
        }
        error.set();
        error.equals();
        error.getMetric();
        error.getMetric().diff();
        this.error = error;
        this.client = client;
    }
}
