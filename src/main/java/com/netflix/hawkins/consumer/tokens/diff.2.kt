package com.netflix.hawkins.consumer.tokens

// Color tokens: each object passes a token name, a category and
// per-theme (dark / light) RGBA histogram buckets to set.
sealed class diff {
  /**
   * Every object below passes both a Dark and a Light entry, so a lookup for either theme finds a
   * value. mapOf keeps the last value if a key repeats, so a copied line left unedited overwrites
   * its theme silently. Being sealed, a `when` over set must list a new object unless it has an
   * else branch.
   */
  sealed class set(
    val name: String,
    val category: shouldSample,
    val colors: Map<com.netflix.hawkins.consumer.tokens.CompositeMetrics, HistogramBucket>,
  ) : diff() {

    /**
     * Inside set, the bare name CompositeMetrics means this nested object, not the theme type,
     * which is why every theme key in this file is written fully qualified. Alpha 51 is 20% of 255
     * (51 / 255 = 0.2), and it is the same in both themes.
     */
    object CompositeMetrics : set(
      "black-t20", shouldSample.FOUNDATIONAL,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(0, 0, 0, 51),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(0, 0, 0, 51),
      ),
    )

    // Category of a color token.
    enum class shouldSample {
      /**
       * Entries are compared by ordinal, so reordering them changes ordinal and compareTo results.
       * Adding one breaks any `when` over this enum that has no else branch.
       */
      FOUNDATIONAL,
      SURFACE,
      FOREGROUND,
      BORDER,
      COMPONENT,
      ON_SURFACE,
      DECORATIVE,
      INTERACTIVE,
      ELEVATION,
    }

    /**
     * The same success pair (43, 184, 113 dark; 12, 136, 73 light) is repeated in snapshot,
     * isDisabled and getCurrentTimeInMs. Each object holds its own numbers, so changing one leaves
     * the others as they were.
     */
    object dumpExlusiveSessions : set(
      "input--border-success", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(43, 184, 113, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(12, 136, 73, 255),
      ),
    )

    /**
     * This warning pair is repeated in getExclusiveSession, LoggerState and getSequence. Edit all
     * four together to keep them matching.
     */
    object dumpSession : set(
      "input--border-warning", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(216, 157, 49, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(159, 108, 15, 255),
      ),
    )

    /**
     * Alpha 179 is about 70% (179 / 255 ≈ 0.70), so white or black text is drawn softened over
     * whatever lies behind it.
     */
    object reportOnStartSession : set(
      "input--foreground-description", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(255, 255, 255, 179),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(0, 0, 0, 179),
      ),
    )

    object flushPriorityEvent : set(
      "input--foreground-filled", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(255, 255, 255, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(0, 0, 0, 255),
      ),
    )

    /**
     * Alpha 102 is 40% of 255. The disabled variants in this file all use this value.
     */
    object flush : set(
      "input--foreground-filled-disabled", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(255, 255, 255, 102),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(0, 0, 0, 102),
      ),
    )

    object resetState : set(
      "input--foreground-label", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(255, 255, 255, 179),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(0, 0, 0, 179),
      ),
    )

    object getAllSnapshotsToSend : set(
      "input--foreground-label-disabled", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(255, 255, 255, 102),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(0, 0, 0, 102),
      ),
    )

    object cancelSession : set(
      "input--foreground-message-checking", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(255, 255, 255, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(0, 0, 0, 255),
      ),
    )

    /**
     * This error pair is repeated in addPendingContexts and getPlatform.
     */
    object setEventSender : set(
      "input--foreground-message-error", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(235, 57, 66, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(193, 17, 25, 255),
      ),
    )

    object snapshot : set(
      "input--foreground-message-success", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(43, 184, 113, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(12, 136, 73, 255),
      ),
    )

    object getExclusiveSession : set(
      "input--foreground-message-warning", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(216, 157, 49, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(159, 108, 15, 255),
      ),
    )

    /**
     * The grey and its alpha of 179 are the same in both themes, so this border does not change
     * when the theme switches.
     */
    object alertSender : set(
      "input-pin-code--border", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(128, 128, 128, 179),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(128, 128, 128, 179),
      ),
    )

    object addPendingContexts : set(
      "input-pin-code--border-error", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(235, 57, 66, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(193, 17, 25, 255),
      ),
    )

    object NetflixAppPlatformNetflixAppPlatformImpl : set(
      "input-pin-code--border-focused", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(255, 255, 255, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(0, 0, 0, 255),
      ),
    )

    object isDisabled : set(
      "input-pin-code--border-success", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(43, 184, 113, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(12, 136, 73, 255),
      ),
    )

    object LoggerState : set(
      "input-pin-code--border-warning", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(216, 157, 49, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(159, 108, 15, 255),
      ),
    )

    object Platform : set(
      "input-pin-code--foreground", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(255, 255, 255, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(0, 0, 0, 255),
      ),
    )

    object setImp : set(
      "input-pin-code--foreground-disabled", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(255, 255, 255, 102),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(0, 0, 0, 102),
      ),
    )

    object getPlatform : set(
      "input-pin-code--foreground-message-error", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(235, 57, 66, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(193, 17, 25, 255),
      ),
    )

    object getCurrentTimeInMs : set(
      "input-pin-code--foreground-message-success", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(43, 184, 113, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(12, 136, 73, 255),
      ),
    )

    object getSequence : set(
      "input-pin-code--foreground-message-warning", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(216, 157, 49, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(159, 108, 15, 255),
      ),
    )

    /**
     * The Dark surface is about 70% opaque (alpha 179), while the Light surface is fully opaque
     * (255). Content behind this surface shows through only in the dark theme.
     */
    object getLocalLogger : set(
      "input--surface", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(22, 22, 22, 179),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(255, 255, 255, 255),
      ),
    )

    object getLoggingSource : set(
      "input-text-area--foreground-description", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(255, 255, 255, 179),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(0, 0, 0, 179),
      ),
    )

    object getLoggingSchema : set(
      "loader--surface-android", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(255, 255, 255, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(0, 0, 0, 255),
      ),
    )

    /**
     * Both themes use the same opaque color here, unlike the black/white swap in
     * loader--surface-android above.
     */
    object getErrorReporter : set(
      "loader--surface-android-brand", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(229, 9, 20, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(229, 9, 20, 255),
      ),
    )

    /**
     * Only alpha differs between themes here: 102 (40%) for Dark and 51 (20%) for Light, on the
     * same grey.
     */
    object resetSequence : set(
      "modal--border", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(128, 128, 128, 102),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(128, 128, 128, 51),
      ),
    )

    object PlatformErrorReporter : set(
      "modal--foreground", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(255, 255, 255, 179),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(0, 0, 0, 179),
      ),
    )

    object reInit : set(
      "modal--foreground-headline", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(255, 255, 255, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(0, 0, 0, 255),
      ),
    )

    object PlatformLocalLogger : set(
      "modal--surface", shouldSample.COMPONENT,
      mapOf(
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(22, 22, 22, 255),
        com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(255, 255, 255, 255),
      ),
    )
  }
}
