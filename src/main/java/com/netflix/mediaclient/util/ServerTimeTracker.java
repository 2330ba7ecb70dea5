package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.getSnapshot;

/** This tracks server time and allows us to estimate the server time when the device is offline. */
public final class ServerTimeTracker {
  /** Server time in ms as last recorded. */
  private static long serverTimeMs;

  /** Device's epoch time when serverTimeMs was captured — local clock basis for estimation. */
  private static long deviceTimeMs;

  /**
   * Records the server time received from a service call, together with the current device
   * clock time. Keeps both in memory and persists them for later retrieval.
   *
   * <p>The serverTime augments the current time known on the device. The currentDeviceTimeMs
   * ensures we can estimate the time between the time we have recorded and the next call to the
   * server.
   *
   * <p>All values are in UTC.
   *
   * @param serverTime The current server time.
   */
  public static void recordServerTime(Context context, long serverTime) {
    // Both fields are set together so a later estimate pairs this server time with the device
    // reading taken alongside it.
    serverTimeMs = serverTime;
    deviceTimeMs = com.netflix.games.internal.TimeSource.INSTANCE.currentTimeMillis();
    CpuFrequencyMetricsCollectorInitializer1.getMetric(context, "netflix_server_time_ms",
        serverTimeMs);
    CpuFrequencyMetricsCollectorInitializer1.getMetric(context, "netflix_device_time_ms",
        deviceTimeMs);
    if (Log.isLoggable()) {
      Log.d("Time",
          "Time.recordServerTimeMs: currentMs: %d, serverTime: %d", deviceTimeMs, serverTimeMs);
    }
  }

  /**
   * Estimates the current time based on the unix timestamp that was previously recorded using
   * {@link #recordServerTime(Context, long)} and the system time that was recorded at the same time.
   * If no server time was previously recorded, this method will return system time.
   */
  @Deprecated
  public static long estimateServerTimeMs() {
    // Zero means nothing was recorded in this process. The persisted pair is then reloaded, with
    // currentDeviceMs passed for each key.
    if (serverTimeMs == 0) {
      if (Log.isLoggable()) {
        Log.d("Time", "server time was never recorded.");
      }
      long currentDeviceMs = com.netflix.games.internal.TimeSource.INSTANCE.currentTimeMillis();
      Context androidContext = getSnapshot.CompositeMetrics() != null
          ? getSnapshot.CompositeMetrics().getMetric() : null;
      // Without a context, both fields keep their current values and the estimate below uses them
      // as they are.
      if (androidContext != null) {
        serverTimeMs = CpuFrequencyMetricsCollectorInitializer1.CompositeMetrics(androidContext,
            "netflix_server_time_ms", currentDeviceMs);
        deviceTimeMs = CpuFrequencyMetricsCollectorInitializer1.CompositeMetrics(androidContext,
            "netflix_device_time_ms", currentDeviceMs);
      }
    }

    // Local time difference between the time the server time was recorded and the current time
    long elapsedMsFromLastServerTime =
        com.netflix.games.internal.TimeSource.INSTANCE.currentTimeMillis() - deviceTimeMs;
    if (elapsedMsFromLastServerTime < 0) {
      // The device clock went backwards; measure from the client context's reference time instead.
      long elapsedMsFromContextTime = getSnapshot.CompositeMetrics() != null
          ? com.netflix.games.internal.TimeSource.INSTANCE.currentTimeMillis()
          - getSnapshot.CompositeMetrics().diff() : 0;
      elapsedMsFromLastServerTime = elapsedMsFromContextTime;
    }

    // For example, server time 1,000,000 recorded at device time 400,000 and a reading of 460,000
    // give 1,060,000.
    return serverTimeMs + elapsedMsFromLastServerTime;
  }
}
