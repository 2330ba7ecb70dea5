package com.netflix.games.performance.telemetry;

public interface TelemetryLogger {
    /**
     * Logs the given {@link InGameEvent}.
     */
    void log(InGameEvent event);

    /**
     * Logs one name and value pair, separate from InGameEvent logging.
     */
    void send(String name, String value);
}
