/*
 * Lazily creates one shared UserContextHolder on first request and returns that same instance on
 * every later call, whatever Context is passed then.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

public final class CpuFrequencyMetricsCollector {
  private static UserContextHolder instance;

  public static synchronized UserContextHolder getInstance(Context context) {
    UserContextHolder result;
    synchronized (CpuFrequencyMetricsCollector.class) {
      if (instance == null) {
        // Only the first caller's Context is kept, because later calls skip construction once the
        // field is set.
        instance = new UserContextHolder(context);
      }
      result = instance;
    }
    return result;
  }
}
