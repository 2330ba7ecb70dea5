package com.netflix.mediaclient.util;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public final class TimeFormatter {
  public static String formatEpochMillis(long epochMillis) {
    // Retries with the replacement value until formatting succeeds; the method leaves this loop
    // only through the return.
    while (true) {
      try {
        return Instant.ofEpochMilli(epochMillis)
            .atZone(ZoneId.of("UTC"))
            .format(DateTimeFormatter.ISO_INSTANT);
      } catch (Exception e) {
        // Fall back to the current clock time when the given value can't be formatted.
        epochMillis = com.netflix.games.internal.TimeSource.INSTANCE.currentTimeMillis();
      }
    }
  }
}
