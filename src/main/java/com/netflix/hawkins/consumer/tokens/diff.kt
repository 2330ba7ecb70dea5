/*
 * Declares a closed family of colour tokens as singleton objects, each built from a token name, a
 * category from shouldSample and a map from Theme to Rgba. Each object passes its three values to
 * set's constructor, which hands the name up to diff, whose name overrides ColorToken's. The map
 * is stored privately and reached read-only through both colors and set(), so the two always
 * return the same map. Because diff and set are sealed, subclasses can only be declared in this
 * package and module, and a when over them can be exhaustive. The objects hold no mutable state;
 * each is created, and its map built, on first access.
 */
package com.netflix.hawkins.consumer.tokens

// Colour tokens: each object maps a token name and category to one value per theme.
public sealed class diff(public override val name: String) : ColorToken {
  /**
   * Every token object extends set. Because the class is sealed, its constructor is reachable only
   * from subclasses, so instances exist only as the objects declared below. putMetric is public
   * and read directly. getMetric is private and reached only through set() and colors.
   */
  public sealed class set(
    name: String,
    public val putMetric: diff.set.shouldSample,
    private val getMetric: Map<Theme, Rgba>,
  ) : diff(name) {
    /**
     * Each object picks one of these entries. The objects in this file use only FOUNDATIONAL,
     * BORDER and COMPONENT. Entry order fixes ordinal and the order values() returns, so inserting
     * an entry in the middle shifts the ordinals of every entry after it.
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
      /**
       * ELEVATION is the ninth entry, so its ordinal is 8 when counted from 0.
       */
      ELEVATION,
    }

    /**
     * Returns the same reference that colors returns, so the two can never disagree. If a theme is
     * not a key in the map, Map.get gives null for it.
     */
    public fun set(): Map<Theme, Rgba> = this.getMetric

    /**
     * The custom getter reads getMetric and never mentions field, so this property has no backing
     * field of its own.
     */
    override val colors: Map<Theme, Rgba>
      get() = getMetric

    /**
     * Named arguments bind to the constructor parameters putMetric (the category) and getMetric
     * (the values).
     */
    public object ActionListItemForeground : diff.set(
        name = "action-list-item--foreground",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 255,
                green = 255,
                blue = 255,
                alpha = 255,
            ),
            Theme.Light to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 255,
            ),
        ),
    )

    /**
     * Uses the same RGB as ActionListItemForeground with alpha 179, about 70% (179 / 255 ≈ 0.70).
     * It differs from that token only in alpha, in each theme.
     */
    public object ActionListItemForegroundDescription : diff.set(
        name = "action-list-item--foreground-description",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 255,
                green = 255,
                blue = 255,
                alpha = 179,
            ),
            Theme.Light to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 179,
            ),
        ),
    )

    /**
     * Dark uses equal channels of 35 and Light uses (255, 255, 255). Both are fully opaque at
     * alpha 255.
     */
    public object ActionListItemSurface : diff.set(
        name = "action-list-item--surface",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 35,
                green = 35,
                blue = 35,
                alpha = 255,
            ),
            Theme.Light to Rgba(
                red = 255,
                green = 255,
                blue = 255,
                alpha = 255,
            ),
        ),
    )

    /**
     * Both themes hold the same opaque value, so this token does not change with theme. The BlackT
     * objects after it keep these RGB numbers and lower only alpha.
     */
    public object Black : diff.set(
        name = "black",
        putMetric = diff.set.shouldSample.FOUNDATIONAL,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 255,
            ),
            Theme.Light to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 255,
            ),
        ),
    )

    /**
     * Alpha 51 is 20% of 255 (51 / 255 = 0.2), and it is the same in both themes.
     */
    public object BlackT20 : diff.set(
        name = "black-t20",
        putMetric = diff.set.shouldSample.FOUNDATIONAL,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 51,
            ),
            Theme.Light to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 51,
            ),
        ),
    )

    /**
     * 30% of 255 is 76.5, which rounds up to 77. So 77 / 255 ≈ 0.302, while 76 would give ≈ 0.298.
     */
    public object BlackT30 : diff.set(
        name = "black-t30",
        putMetric = diff.set.shouldSample.FOUNDATIONAL,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 77,
            ),
            Theme.Light to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 77,
            ),
        ),
    )

    /**
     * 255 × 0.4 = 102 exactly, so this alpha needs no rounding.
     */
    public object BlackT40 : diff.set(
        name = "black-t40",
        putMetric = diff.set.shouldSample.FOUNDATIONAL,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 102,
            ),
            Theme.Light to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 102,
            ),
        ),
    )

    /**
     * 255 × 0.5 = 127.5, rounded up to 128. So 128 / 255 ≈ 0.502 rather than exactly one half.
     */
    public object BlackT50 : diff.set(
        name = "black-t50",
        putMetric = diff.set.shouldSample.FOUNDATIONAL,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 128,
            ),
            Theme.Light to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 128,
            ),
        ),
    )

    /**
     * RGB is (128, 128, 128) in both themes. Dark lowers alpha to 179 (≈70%) while Light stays
     * opaque at 255. ButtonBorderSupplemental and ButtonIconBorderSupplemental carry the same
     * numbers as separate objects.
     */
    public object Border : diff.set(
        name = "border",
        putMetric = diff.set.shouldSample.BORDER,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 128,
                green = 128,
                blue = 128,
                alpha = 179,
            ),
            Theme.Light to Rgba(
                red = 128,
                green = 128,
                blue = 128,
                alpha = 255,
            ),
        ),
    )

    /**
     * Alpha is 51 (20%) in Dark and 102 (40%) in Light, so this token is more transparent in Dark.
     * BorderSubtle follows the same direction at 102 against 179.
     */
    public object BorderDim : diff.set(
        name = "border-dim",
        putMetric = diff.set.shouldSample.BORDER,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 128,
                green = 128,
                blue = 128,
                alpha = 51,
            ),
            Theme.Light to Rgba(
                red = 128,
                green = 128,
                blue = 128,
                alpha = 102,
            ),
        ),
    )

    /**
     * Unlike the other BORDER tokens, RGB swaps with theme: (255, 255, 255) in Dark and (0, 0, 0)
     * in Light, each at alpha 102.
     */
    public object BorderHighlightDim : diff.set(
        name = "border-highlight-dim",
        putMetric = diff.set.shouldSample.BORDER,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 255,
                green = 255,
                blue = 255,
                alpha = 102,
            ),
            Theme.Light to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 102,
            ),
        ),
    )

    /**
     * Within each theme, its alpha sits between BorderDim and Border: Dark 51 < 102 < 179, Light
     * 102 < 179 < 255.
     */
    public object BorderSubtle : diff.set(
        name = "border-subtle",
        putMetric = diff.set.shouldSample.BORDER,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 128,
                green = 128,
                blue = 128,
                alpha = 102,
            ),
            Theme.Light to Rgba(
                red = 128,
                green = 128,
                blue = 128,
                alpha = 179,
            ),
        ),
    )

    /**
     * Holds the same pair as Border, but the values are written out again rather than taken from
     * Border. An edit to Border therefore does not reach this token.
     */
    public object ButtonBorderSupplemental : diff.set(
        name = "button--border-supplemental",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 128,
                green = 128,
                blue = 128,
                alpha = 179,
            ),
            Theme.Light to Rgba(
                red = 128,
                green = 128,
                blue = 128,
                alpha = 255,
            ),
        ),
    )

    /**
     * Alpha is 102 in both themes, while the enabled ButtonBorderSupplemental uses 179 in Dark and
     * 255 in Light. The disabled value is therefore identical across themes.
     */
    public object ButtonBorderSupplementalDisabled : diff.set(
        name = "button--border-supplemental-disabled",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 128,
                green = 128,
                blue = 128,
                alpha = 102,
            ),
            Theme.Light to Rgba(
                red = 128,
                green = 128,
                blue = 128,
                alpha = 102,
            ),
        ),
    )

    /**
     * Alpha is 128 (≈50%) in both themes, above the disabled 102 and below the enabled Dark value
     * of 179.
     */
    public object ButtonBorderSupplementalPressed : diff.set(
        name = "button--border-supplemental-pressed",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 128,
                green = 128,
                blue = 128,
                alpha = 128,
            ),
            Theme.Light to Rgba(
                red = 128,
                green = 128,
                blue = 128,
                alpha = 128,
            ),
        ),
    )

    /**
     * Opaque (255, 255, 255) in both themes, so unlike the Primary, Secondary, Supplemental and
     * Tertiary foregrounds it does not swap with theme.
     */
    public object ButtonForegroundBrand : diff.set(
        name = "button--foreground-brand",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 255,
                green = 255,
                blue = 255,
                alpha = 255,
            ),
            Theme.Light to Rgba(
                red = 255,
                green = 255,
                blue = 255,
                alpha = 255,
            ),
        ),
    )

    /**
     * Keeps the RGB of ButtonForegroundBrand and drops alpha to 102 (40%) in both themes. Every
     * ForegroundDisabled token in this file uses that same alpha.
     */
    public object ButtonForegroundBrandDisabled : diff.set(
        name = "button--foreground-brand-disabled",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 255,
                green = 255,
                blue = 255,
                alpha = 102,
            ),
            Theme.Light to Rgba(
                red = 255,
                green = 255,
                blue = 255,
                alpha = 102,
            ),
        ),
    )

    /**
     * This is the only button foreground with (0, 0, 0) in Dark and (255, 255, 255) in Light.
     * Secondary, Supplemental and Tertiary run the other way round.
     */
    public object ButtonForegroundPrimary : diff.set(
        name = "button--foreground-primary",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 255,
            ),
            Theme.Light to Rgba(
                red = 255,
                green = 255,
                blue = 255,
                alpha = 255,
            ),
        ),
    )

    /**
     * Mirrors ButtonForegroundPrimary at alpha 102: black at 40% in Dark and white at 40% in
     * Light.
     */
    public object ButtonForegroundPrimaryDisabled : diff.set(
        name = "button--foreground-primary-disabled",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 102,
            ),
            Theme.Light to Rgba(
                red = 255,
                green = 255,
                blue = 255,
                alpha = 102,
            ),
        ),
    )

    /**
     * Holds the same numbers as ButtonForegroundSupplemental and ButtonForegroundTertiary. The
     * three are separate objects, so changing one leaves the others as they are.
     */
    public object ButtonForegroundSecondary : diff.set(
        name = "button--foreground-secondary",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 255,
                green = 255,
                blue = 255,
                alpha = 255,
            ),
            Theme.Light to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 255,
            ),
        ),
    )

    /**
     * Dark is white at alpha 102 and Light is black at alpha 102.
     * ButtonForegroundSupplementalDisabled and ButtonForegroundTertiaryDisabled hold the same
     * pair.
     */
    public object ButtonForegroundSecondaryDisabled : diff.set(
        name = "button--foreground-secondary-disabled",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 255,
                green = 255,
                blue = 255,
                alpha = 102,
            ),
            Theme.Light to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 102,
            ),
        ),
    )

    /**
     * Matches ButtonForegroundSecondary value for value. If both must change, edit both by hand to
     * keep them in step.
     */
    public object ButtonForegroundSupplemental : diff.set(
        name = "button--foreground-supplemental",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 255,
                green = 255,
                blue = 255,
                alpha = 255,
            ),
            Theme.Light to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 255,
            ),
        ),
    )

    /**
     * Same RGB as ButtonForegroundSupplemental, with alpha lowered from 255 to 102 in each theme.
     */
    public object ButtonForegroundSupplementalDisabled : diff.set(
        name = "button--foreground-supplemental-disabled",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 255,
                green = 255,
                blue = 255,
                alpha = 102,
            ),
            Theme.Light to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 102,
            ),
        ),
    )

    /**
     * Theme-swapped white and black at full alpha, the same pair as the Secondary and Supplemental
     * foregrounds.
     */
    public object ButtonForegroundTertiary : diff.set(
        name = "button--foreground-tertiary",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 255,
                green = 255,
                blue = 255,
                alpha = 255,
            ),
            Theme.Light to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 255,
            ),
        ),
    )

    /**
     * Alpha 102 over the RGB of ButtonForegroundTertiary, so the Dark and Light colours still
     * swap.
     */
    public object ButtonForegroundTertiaryDisabled : diff.set(
        name = "button--foreground-tertiary-disabled",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 255,
                green = 255,
                blue = 255,
                alpha = 102,
            ),
            Theme.Light to Rgba(
                red = 0,
                green = 0,
                blue = 0,
                alpha = 102,
            ),
        ),
    )

    /**
     * Holds (229, 9, 20) at alpha 255 in both themes, so this border does not vary with theme.
     * LoaderSurfaceAndroidBrand repeats these numbers.
     */
    public object ButtonIconBorderBrand : diff.set(
        name = "button-icon--border-brand",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 229,
                green = 9,
                blue = 20,
                alpha = 255,
            ),
            Theme.Light to Rgba(
                red = 229,
                green = 9,
                blue = 20,
                alpha = 255,
            ),
        ),
    )

    /**
     * Alpha 102 over the same RGB as ButtonIconBorderBrand, equal in both themes.
     */
    public object ButtonIconBorderBrandDisabled : diff.set(
        name = "button-icon--border-brand-disabled",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 229,
                green = 9,
                blue = 20,
                alpha = 102,
            ),
            Theme.Light to Rgba(
                red = 229,
                green = 9,
                blue = 20,
                alpha = 102,
            ),
        ),
    )

    /**
     * Its numbers equal those of Border and ButtonBorderSupplemental. Each object keeps its own
     * copy.
     */
    public object ButtonIconBorderSupplemental : diff.set(
        name = "button-icon--border-supplemental",
        putMetric = diff.set.shouldSample.COMPONENT,
        getMetric = mapOf(
            Theme.Dark to Rgba(
                red = 128,
                green = 128,
                blue = 128,
                alpha = 179,
            ),
            Theme.Light to Rgba(
                red = 128,
                green = 128,
                blue = 128,
                alpha = 255,
            ),
        ),
    )

    /**
     * The same success pair (43, 184, 113 dark; 12, 136, 73 light) is repeated in InputForegroundMessageSuccess,
     * InputPinCodeBorderSuccess and InputPinCodeForegroundMessageSuccess. Each object holds its own numbers, so changing one leaves
     * the others as they were.
     */
    object InputBorderSuccess : set(
      "input--border-success", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(43, 184, 113, 255),
        Theme.Light to Rgba(12, 136, 73, 255),
      ),
    )

    /**
     * This warning pair is repeated in InputForegroundMessageWarning, InputPinCodeBorderWarning and InputPinCodeForegroundMessageWarning. Edit all
     * four together to keep them matching.
     */
    object InputBorderWarning : set(
      "input--border-warning", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(216, 157, 49, 255),
        Theme.Light to Rgba(159, 108, 15, 255),
      ),
    )

    /**
     * From here on, objects call set with positional arguments in the order name, category,
     * values, and build each Rgba from four numbers by position. Swapping two arguments of the
     * same type, such as two channels, still compiles, so check the order when editing.
     */
    object InputForegroundDescription : set(
      "input--foreground-description", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(255, 255, 255, 179),
        Theme.Light to Rgba(0, 0, 0, 179),
      ),
    )

    /**
     * Opaque white in Dark and opaque black in Light. InputPinCodeForeground,
     * InputPinCodeBorderFocused, InputForegroundMessageChecking and ModalForegroundHeadline carry
     * the same pair.
     */
    object InputForegroundFilled : set(
      "input--foreground-filled", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(255, 255, 255, 255),
        Theme.Light to Rgba(0, 0, 0, 255),
      ),
    )

    /**
     * Same RGB as InputForegroundFilled, with alpha 102 (40%) in both themes.
     */
    object InputForegroundFilledDisabled : set(
      "input--foreground-filled-disabled", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(255, 255, 255, 102),
        Theme.Light to Rgba(0, 0, 0, 102),
      ),
    )

    /**
     * Alpha 179 in both themes. InputForegroundDescription and InputTextAreaForegroundDescription
     * hold these same numbers.
     */
    object InputForegroundLabel : set(
      "input--foreground-label", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(255, 255, 255, 179),
        Theme.Light to Rgba(0, 0, 0, 179),
      ),
    )

    /**
     * Drops alpha from the label's 179 to 102 while keeping its RGB.
     */
    object InputForegroundLabelDisabled : set(
      "input--foreground-label-disabled", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(255, 255, 255, 102),
        Theme.Light to Rgba(0, 0, 0, 102),
      ),
    )

    /**
     * Unlike the error, success and warning message tokens, this one has equal channels. It uses
     * only theme-swapped black and white at alpha 255.
     */
    object InputForegroundMessageChecking : set(
      "input--foreground-message-checking", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(255, 255, 255, 255),
        Theme.Light to Rgba(0, 0, 0, 255),
      ),
    )

    /**
     * This error pair is repeated in InputPinCodeBorderError and InputPinCodeForegroundMessageError.
     */
    object InputForegroundMessageError : set(
      "input--foreground-message-error", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(235, 57, 66, 255),
        Theme.Light to Rgba(193, 17, 25, 255),
      ),
    )

    /**
     * Dark and Light differ in every channel here, so switching theme changes the colour itself
     * and not only its transparency.
     */
    object InputForegroundMessageSuccess : set(
      "input--foreground-message-success", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(43, 184, 113, 255),
        Theme.Light to Rgba(12, 136, 73, 255),
      ),
    )

    /**
     * Dark (216, 157, 49) and Light (159, 108, 15) are both opaque. The same two values appear in
     * three other objects.
     */
    object InputForegroundMessageWarning : set(
      "input--foreground-message-warning", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(216, 157, 49, 255),
        Theme.Light to Rgba(159, 108, 15, 255),
      ),
    )

    /**
     * Unlike Border, alpha here is 179 in both themes, so this border does not become opaque in
     * Light.
     */
    object InputPinCodeBorder : set(
      "input-pin-code--border", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(128, 128, 128, 179),
        Theme.Light to Rgba(128, 128, 128, 179),
      ),
    )

    /**
     * The error, success and warning pin code borders are opaque in both themes. The plain
     * InputPinCodeBorder stays at 179.
     */
    object InputPinCodeBorderError : set(
      "input-pin-code--border-error", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(235, 57, 66, 255),
        Theme.Light to Rgba(193, 17, 25, 255),
      ),
    )

    /**
     * Uses the theme-swapped opaque black-and-white pair rather than the grey (128, 128, 128) of
     * InputPinCodeBorder.
     */
    object InputPinCodeBorderFocused : set(
      "input-pin-code--border-focused", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(255, 255, 255, 255),
        Theme.Light to Rgba(0, 0, 0, 255),
      ),
    )

    /**
     * Success pair at full alpha, written out again rather than taken from InputBorderSuccess.
     */
    object InputPinCodeBorderSuccess : set(
      "input-pin-code--border-success", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(43, 184, 113, 255),
        Theme.Light to Rgba(12, 136, 73, 255),
      ),
    )

    /**
     * Warning pair identical to InputBorderWarning, stored separately.
     */
    object InputPinCodeBorderWarning : set(
      "input-pin-code--border-warning", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(216, 157, 49, 255),
        Theme.Light to Rgba(159, 108, 15, 255),
      ),
    )

    /**
     * Opaque foreground. InputPinCodeForegroundDisabled keeps this RGB at alpha 102.
     */
    object InputPinCodeForeground : set(
      "input-pin-code--foreground", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(255, 255, 255, 255),
        Theme.Light to Rgba(0, 0, 0, 255),
      ),
    )

    /**
     * Alpha 102 in both themes over the InputPinCodeForeground RGB.
     */
    object InputPinCodeForegroundDisabled : set(
      "input-pin-code--foreground-disabled", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(255, 255, 255, 102),
        Theme.Light to Rgba(0, 0, 0, 102),
      ),
    )

    /**
     * Error pair at alpha 255, equal to InputPinCodeBorderError and InputForegroundMessageError.
     */
    object InputPinCodeForegroundMessageError : set(
      "input-pin-code--foreground-message-error", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(235, 57, 66, 255),
        Theme.Light to Rgba(193, 17, 25, 255),
      ),
    )

    /**
     * Fourth holder of the success pair. All four must be edited separately to stay equal.
     */
    object InputPinCodeForegroundMessageSuccess : set(
      "input-pin-code--foreground-message-success", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(43, 184, 113, 255),
        Theme.Light to Rgba(12, 136, 73, 255),
      ),
    )

    /**
     * Fourth holder of the warning pair, at alpha 255 in both themes.
     */
    object InputPinCodeForegroundMessageWarning : set(
      "input-pin-code--foreground-message-warning", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(216, 157, 49, 255),
        Theme.Light to Rgba(159, 108, 15, 255),
      ),
    )

    /**
     * Dark is (22, 22, 22) at alpha 179, so whatever is drawn beneath shows through in Dark, while
     * Light is opaque white. ModalSurface uses the same RGB but is opaque in both themes.
     */
    object InputSurface : set(
      "input--surface", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(22, 22, 22, 179),
        Theme.Light to Rgba(255, 255, 255, 255),
      ),
    )

    /**
     * Same numbers as InputForegroundDescription, kept as a separate token under its own name.
     */
    object InputTextAreaForegroundDescription : set(
      "input-text-area--foreground-description", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(255, 255, 255, 179),
        Theme.Light to Rgba(0, 0, 0, 179),
      ),
    )

    /**
     * Theme-swapped opaque white in Dark and black in Light, the same pattern as
     * InputForegroundFilled.
     */
    object LoaderSurfaceAndroid : set(
      "loader--surface-android", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(255, 255, 255, 255),
        Theme.Light to Rgba(0, 0, 0, 255),
      ),
    )

    /**
     * Equal in both themes, and equal to the numbers in ButtonIconBorderBrand.
     */
    object LoaderSurfaceAndroidBrand : set(
      "loader--surface-android-brand", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(229, 9, 20, 255),
        Theme.Light to Rgba(229, 9, 20, 255),
      ),
    )

    /**
     * Here Dark alpha (102) is higher than Light (51), the reverse of Border and BorderDim, where
     * Light is the more opaque.
     */
    object ModalBorder : set(
      "modal--border", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(128, 128, 128, 102),
        Theme.Light to Rgba(128, 128, 128, 51),
      ),
    )

    /**
     * Alpha 179 against ModalForegroundHeadline's 255, over the same theme-swapped RGB.
     */
    object ModalForeground : set(
      "modal--foreground", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(255, 255, 255, 179),
        Theme.Light to Rgba(0, 0, 0, 179),
      ),
    )

    /**
     * Fully opaque theme-swapped pair, the same numbers as InputForegroundFilled.
     */
    object ModalForegroundHeadline : set(
      "modal--foreground-headline", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(255, 255, 255, 255),
        Theme.Light to Rgba(0, 0, 0, 255),
      ),
    )

    /**
     * The last token object is opaque in both themes, unlike InputSurface, whose Dark value sits
     * at 179.
     */
    object ModalSurface : set(
      "modal--surface", shouldSample.COMPONENT,
      mapOf(
        Theme.Dark to Rgba(22, 22, 22, 255),
        Theme.Light to Rgba(255, 255, 255, 255),
      ),
    )

    /**
     * The companion object has an empty body, so it adds no members. It only gives set a companion
     * that can be named as set.canSendEvent.
     */
    public companion object canSendEvent
  }
}
