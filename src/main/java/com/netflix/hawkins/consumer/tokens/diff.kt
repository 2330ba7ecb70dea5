package com.netflix.hawkins.consumer.tokens

// Colour tokens: each object maps a token name and category to one value per theme.
public sealed class diff(public val name: String) {
  /**
   * Each token is an object, so every instance is a singleton and equality is identity. The
   * theme-to-value map is private and read through set(). Every object here gives both Dark and
   * Light; a token missing a theme would return null when that theme is looked up.
   */
  public sealed class set(
    name: String,
    public val putMetric: diff.set.shouldSample,
    private val getMetric: Map<com.netflix.hawkins.consumer.tokens.CompositeMetrics, set.HistogramBucket>,
  ) : diff(name) {
    /**
     * Category of a token. Ordinals follow declaration order, so inserting a constant shifts the
     * ordinal of every constant after it.
     */
    public enum class shouldSample {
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
     * Returns the stored map itself, not a copy. mapOf gives a read-only map that keeps the Dark,
     * Light insertion order, and a key listed twice keeps only its last value.
     */
    public fun set(): Map<com.netflix.hawkins.consumer.tokens.CompositeMetrics, HistogramBucket> = this.getMetric

    /**
     * Named arguments bind to the constructor parameters, so putMetric = and getMetric = refer to
     * the parameters even though objects with those names exist in this class.
     */
    public object putMetric : diff.set(
        name = "action-list-item--foreground",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 255,
                g = 255,
                b = 255,
                a = 255,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 255,
            ),
        ),
    )

    /**
     * Same colour as action-list-item--foreground at alpha 179, about 70% of 255 (0.7 × 255 =
     * 178.5).
     */
    public object ActionListItemForegroundDescription : diff.set(
        name = "action-list-item--foreground-description",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 255,
                g = 255,
                b = 255,
                a = 179,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 179,
            ),
        ),
    )

    /**
     * Near-black (35, 35, 35) in Dark and white in Light, the inverse of the foreground tokens
     * above.
     */
    public object getMetric : diff.set(
        name = "action-list-item--surface",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 35,
                g = 35,
                b = 35,
                a = 255,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 255,
                g = 255,
                b = 255,
                a = 255,
            ),
        ),
    )

    /**
     * Identical in both themes, as are the other black tokens.
     */
    public object Black : diff.set(
        name = "black",
        putMetric = diff.set.shouldSample.FOUNDATIONAL,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 255,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 255,
            ),
        ),
    )

    /**
     * This object shares its simple name with the top-level CompositeMetrics theme type. Every
     * theme key inside set is therefore written with its full package name, because a bare
     * CompositeMetrics.Dark here would resolve to this object instead.
     */
    public object CompositeMetrics : diff.set(
        name = "black-t20",
        putMetric = diff.set.shouldSample.FOUNDATIONAL,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 51,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 51,
            ),
        ),
    )

    /**
     * Alpha 77 is about 30% of 255 (0.3 × 255 = 76.5).
     */
    public object isValid : diff.set(
        name = "black-t30",
        putMetric = diff.set.shouldSample.FOUNDATIONAL,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 77,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 77,
            ),
        ),
    )

    /**
     * Alpha 102 is 40% of 255 (0.4 × 255 = 102).
     */
    public object equals : diff.set(
        name = "black-t40",
        putMetric = diff.set.shouldSample.FOUNDATIONAL,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 102,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 102,
            ),
        ),
    )

    /**
     * Alpha 128 is about 50% of 255 (0.5 × 255 = 127.5).
     */
    public object setIsValid : diff.set(
        name = "black-t50",
        putMetric = diff.set.shouldSample.FOUNDATIONAL,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 128,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 128,
            ),
        ),
    )

    /**
     * The grey border tokens keep RGB 128 in both themes and vary only alpha. In Dark/Light order:
     * border is 179/255, border-subtle is 102/179 and border-dim is 51/102, so each is lighter in
     * Dark than in Light.
     */
    public object getMetrics : diff.set(
        name = "border",
        putMetric = diff.set.shouldSample.BORDER,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 128,
                g = 128,
                b = 128,
                a = 179,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 128,
                g = 128,
                b = 128,
                a = 255,
            ),
        ),
    )

    public object toString : diff.set(
        name = "border-dim",
        putMetric = diff.set.shouldSample.BORDER,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 128,
                g = 128,
                b = 128,
                a = 51,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 128,
                g = 128,
                b = 128,
                a = 102,
            ),
        ),
    )

    /**
     * Unlike the grey borders, this token flips colour with theme: white in Dark and black in
     * Light, both at alpha 102.
     */
    public object getSnapshot : diff.set(
        name = "border-highlight-dim",
        putMetric = diff.set.shouldSample.BORDER,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 255,
                g = 255,
                b = 255,
                a = 102,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 102,
            ),
        ),
    )

    public object CompositeMetricsCollector : diff.set(
        name = "border-subtle",
        putMetric = diff.set.shouldSample.BORDER,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 128,
                g = 128,
                b = 128,
                a = 102,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 128,
                g = 128,
                b = 128,
                a = 179,
            ),
        ),
    )

    /**
     * Same values as border: alpha 179 in Dark and 255 in Light.
     */
    public object createMetrics : diff.set(
        name = "button--border-supplemental",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 128,
                g = 128,
                b = 128,
                a = 179,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 128,
                g = 128,
                b = 128,
                a = 255,
            ),
        ),
    )

    /**
     * This disabled variant uses alpha 102 in both themes, even though the enabled token's alpha
     * differs per theme.
     */
    public object hashCode : diff.set(
        name = "button--border-supplemental-disabled",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 128,
                g = 128,
                b = 128,
                a = 102,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 128,
                g = 128,
                b = 128,
                a = 102,
            ),
        ),
    )

    /**
     * Pressed uses alpha 128 in both themes, between the disabled 102 and the enabled values.
     */
    public object CompositeMetricsCollectorBuilder : diff.set(
        name = "button--border-supplemental-pressed",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 128,
                g = 128,
                b = 128,
                a = 128,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 128,
                g = 128,
                b = 128,
                a = 128,
            ),
        ),
    )

    /**
     * Stays white in both themes, unlike the other button foregrounds.
     */
    public object build : diff.set(
        name = "button--foreground-brand",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 255,
                g = 255,
                b = 255,
                a = 255,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 255,
                g = 255,
                b = 255,
                a = 255,
            ),
        ),
    )

    /**
     * Brand disabled keeps white at alpha 102.
     */
    public object StatefulSystemMetricsCollector : diff.set(
        name = "button--foreground-brand-disabled",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 255,
                g = 255,
                b = 255,
                a = 102,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 255,
                g = 255,
                b = 255,
                a = 102,
            ),
        ),
    )

    /**
     * Primary is the reverse of secondary, supplemental and tertiary: black in Dark and white in
     * Light.
     */
    public object getLatestDiff : diff.set(
        name = "button--foreground-primary",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 255,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 255,
                g = 255,
                b = 255,
                a = 255,
            ),
        ),
    )

    /**
     * Disabled keeps the theme's RGB and drops alpha to 102, the same as the other disabled
     * foregrounds.
     */
    public object addMetricsCollector : diff.set(
        name = "button--foreground-primary-disabled",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 102,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 255,
                g = 255,
                b = 255,
                a = 102,
            ),
        ),
    )

    /**
     * Secondary, supplemental and tertiary carry identical values, and so do their disabled
     * variants.
     */
    public object getLatestDiffAndReset : diff.set(
        name = "button--foreground-secondary",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 255,
                g = 255,
                b = 255,
                a = 255,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 255,
            ),
        ),
    )

    public object SystemMetricsLogger : diff.set(
        name = "button--foreground-secondary-disabled",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 255,
                g = 255,
                b = 255,
                a = 102,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 102,
            ),
        ),
    )

    public object SystemMetricsCollector : diff.set(
        name = "button--foreground-supplemental",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 255,
                g = 255,
                b = 255,
                a = 255,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 255,
            ),
        ),
    )

    public object wtf : diff.set(
        name = "button--foreground-supplemental-disabled",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 255,
                g = 255,
                b = 255,
                a = 102,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 102,
            ),
        ),
    )

    public object SystemMetricsLoggerDelegate : diff.set(
        name = "button--foreground-tertiary",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 255,
                g = 255,
                b = 255,
                a = 255,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 255,
            ),
        ),
    )

    public object SystemMetrics : diff.set(
        name = "button--foreground-tertiary-disabled",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 255,
                g = 255,
                b = 255,
                a = 102,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 0,
                g = 0,
                b = 0,
                a = 102,
            ),
        ),
    )

    /**
     * The brand colour is the same in both themes; its disabled variant below keeps this RGB at
     * alpha 102.
     */
    public object Utilities : diff.set(
        name = "button-icon--border-brand",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 229,
                g = 9,
                b = 20,
                a = 255,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 229,
                g = 9,
                b = 20,
                a = 255,
            ),
        ),
    )

    public object CpuFrequencyMetrics : diff.set(
        name = "button-icon--border-brand-disabled",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 229,
                g = 9,
                b = 20,
                a = 102,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 229,
                g = 9,
                b = 20,
                a = 102,
            ),
        ),
    )

    /**
     * Same values as border and button--border-supplemental.
     */
    public object simpleArrayMapEquals : diff.set(
        name = "button-icon--border-supplemental",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark to HistogramBucket(
                r = 128,
                g = 128,
                b = 128,
                a = 179,
            ),
            com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light to HistogramBucket(
                r = 128,
                g = 128,
                b = 128,
                a = 255,
            ),
        ),
    )

    public companion object canSendEvent
  }
}
