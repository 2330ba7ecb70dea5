/*
 * Reports whether telemetry is enabled through one boolean getter.
 */
package com.netflix.games.performance.telemetry;

public interface TelemetryState {
    boolean isEnabled();
}
