package com.netflix.msl.client.error;

public final class ErrorActionFactory {
    /**
     * Picks the action whose code equals error.set(). Any other code gets null, so callers must
     * check for null before calling run().
     */
    public static ErrorAction create(com.netflix.msl.b.putMetric error, com.netflix.msl.client.set client) {
        error.set();
        error.equals();
        error.getMetric();
        error.getMetric().diff();

        if(error.set() == CollectorFlushErrorAction.errorCode) {
            return new CollectorFlushErrorAction(error, client);
        } else if(error.set() == CollectorBuilderErrorAction.errorCode) {
            return new CollectorBuilderErrorAction(error, client);
        } else if(error.set() == EntityAuthRateLimitErrorAction.errorCode) {
            return new EntityAuthRateLimitErrorAction(error, client);
        }
        
        return null;
    }
}
