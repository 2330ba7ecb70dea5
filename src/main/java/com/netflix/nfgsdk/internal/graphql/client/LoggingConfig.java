/*
 * Supplies the metrics logger delegate and a nullable flag saying whether logging is on.
 */
package com.netflix.nfgsdk.internal.graphql.client;

import com.netflix.mediaclient.util.SystemMetricsLoggerDelegate;

public interface LoggingConfig {
    SystemMetricsLoggerDelegate getLogger();

    Boolean isEnabled();
}
