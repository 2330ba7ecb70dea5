package com.netflix.hawkins.consumer.tokens

// Color tokens: each pairs a token name and category with an RGBA value
// for the dark and the light theme mode.
sealed class Token {
  /**
   * Sealed, so every color token is one of the objects declared here, and a when over ColorToken
   * with no else must be updated whenever one is added. Every token names both Dark and Light; if
   * a mode were listed twice, mapOf would keep only the last pair.
   */
  sealed class ColorToken(
    name: String,
    type: Category,
    colors: Map<ThemeMode, Rgba>,
  ) : Token() {
    /**
     * The last Rgba value is alpha out of 255. Here 51 is 20% (0.2 × 255), matching the t20 in the
     * name.
     */
    object BlackT20:
      ColorToken(
        name = "black-t20",
        type = Category.FOUNDATIONAL,
        colors = mapOf(ThemeMode.Dark to Rgba(0, 0, 0, 51), ThemeMode.Light to Rgba(0, 0, 0, 51)),
      )

    /**
     * In Dark this border is white at 40% alpha (102). In Light it is mid gray at about 70% (179).
     */
    object ChipBorder:
      ColorToken(
        name = "chip--border",
        type = Category.COMPONENT,
        colors = mapOf(ThemeMode.Dark to Rgba(255, 255, 255, 102), ThemeMode.Light to Rgba(128, 128, 128, 179)),
      )

    object ChipForegroundDisabled:
      ColorToken(
        name = "chip--foreground-disabled",
        type = Category.COMPONENT,
        colors = mapOf(ThemeMode.Dark to Rgba(255, 255, 255, 102), ThemeMode.Light to Rgba(0, 0, 0, 102)),
      )

    /**
     * The selected foreground is the opposite of the selected surface in each mode, black on white
     * in Dark and white on black in Light, so the text stays readable.
     */
    object ChipForegroundSelected:
      ColorToken(
        name = "chip--foreground-selected",
        type = Category.COMPONENT,
        colors = mapOf(ThemeMode.Dark to Rgba(0, 0, 0, 255), ThemeMode.Light to Rgba(255, 255, 255, 255)),
      )

    object ChipForegroundSelectedDisabled:
      ColorToken(
        name = "chip--foreground-selected-disabled",
        type = Category.COMPONENT,
        colors = mapOf(ThemeMode.Dark to Rgba(0, 0, 0, 102), ThemeMode.Light to Rgba(255, 255, 255, 102)),
      )

    /**
     * Alpha 0 in both modes makes the unselected chip fully transparent, so whatever lies behind
     * it shows through.
     */
    object ChipSurface:
      ColorToken(
        name = "chip--surface",
        type = Category.COMPONENT,
        colors = mapOf(ThemeMode.Dark to Rgba(0, 0, 0, 0), ThemeMode.Light to Rgba(0, 0, 0, 0)),
      )

    object ChipSurfaceDisabled:
      ColorToken(
        name = "chip--surface-disabled",
        type = Category.COMPONENT,
        colors = mapOf(ThemeMode.Dark to Rgba(0, 0, 0, 0), ThemeMode.Light to Rgba(0, 0, 0, 0)),
      )

    object ChipSurfaceRipple:
      ColorToken(
        name = "chip--surface-ripple",
        type = Category.COMPONENT,
        colors = mapOf(ThemeMode.Dark to Rgba(128, 128, 128, 77), ThemeMode.Light to Rgba(128, 128, 128, 77)),
      )

    object ChipSurfaceSelected:
      ColorToken(
        name = "chip--surface-selected",
        type = Category.COMPONENT,
        colors = mapOf(ThemeMode.Dark to Rgba(255, 255, 255, 255), ThemeMode.Light to Rgba(0, 0, 0, 255)),
      )

    /**
     * The alpha differs by mode here: 102 (40%) in Dark but 128 (50%) in Light.
     */
    object ChipSurfaceSelectedDisabled:
      ColorToken(
        name = "chip--surface-selected-disabled",
        type = Category.COMPONENT,
        colors = mapOf(ThemeMode.Dark to Rgba(255, 255, 255, 102), ThemeMode.Light to Rgba(0, 0, 0, 128)),
      )

    /**
     * An empty companion still lets extension members be declared as ColorToken.name.
     */
    companion object

    object DialogSurface:
      ColorToken(
        name = "dialog--surface",
        type = Category.COMPONENT,
        colors = mapOf(ThemeMode.Dark to Rgba(22, 22, 22, 255), ThemeMode.Light to Rgba(255, 255, 255, 255)),
      )

    object DividerBorderHigh:
      ColorToken(
        name = "divider--border-high",
        type = Category.COMPONENT,
        colors = mapOf(ThemeMode.Dark to Rgba(128, 128, 128, 102), ThemeMode.Light to Rgba(128, 128, 128, 179)),
      )

    object DividerBorderLow:
      ColorToken(
        name = "divider--border-low",
        type = Category.COMPONENT,
        colors = mapOf(ThemeMode.Dark to Rgba(128, 128, 128, 51), ThemeMode.Light to Rgba(128, 128, 128, 102)),
      )

    object Foreground:
      ColorToken(
        name = "foreground",
        type = Category.FOREGROUND,
        colors = mapOf(ThemeMode.Dark to Rgba(255, 255, 255, 255), ThemeMode.Light to Rgba(0, 0, 0, 255)),
      )

    object ForegroundDim:
      ColorToken(
        name = "foreground-dim",
        type = Category.FOREGROUND,
        colors = mapOf(ThemeMode.Dark to Rgba(255, 255, 255, 128), ThemeMode.Light to Rgba(0, 0, 0, 153)),
      )

    /**
     * This is the inverse of Foreground in both modes, for text on a surface of the foreground
     * color.
     */
    object ForegroundHighlight:
      ColorToken(
        name = "foreground-highlight",
        type = Category.FOREGROUND,
        colors = mapOf(ThemeMode.Dark to Rgba(0, 0, 0, 255), ThemeMode.Light to Rgba(255, 255, 255, 255)),
      )

    object ForegroundProductBrand:
      ColorToken(
        name = "foreground-product-brand",
        type = Category.FOREGROUND,
        colors = mapOf(ThemeMode.Dark to Rgba(229, 9, 20, 255), ThemeMode.Light to Rgba(229, 9, 20, 255)),
      )

    object ForegroundSubtle:
      ColorToken(
        name = "foreground-subtle",
        type = Category.FOREGROUND,
        colors = mapOf(ThemeMode.Dark to Rgba(255, 255, 255, 179), ThemeMode.Light to Rgba(0, 0, 0, 179)),
      )

    /**
     * Foundational tokens in this file use one identical value for Dark and Light.
     */
    object Gray400:
      ColorToken(
        name = "gray-400",
        type = Category.FOUNDATIONAL,
        colors = mapOf(ThemeMode.Dark to Rgba(196, 196, 196, 255), ThemeMode.Light to Rgba(196, 196, 196, 255)),
      )

    object Gray600:
      ColorToken(
        name = "gray-600",
        type = Category.FOUNDATIONAL,
        colors = mapOf(ThemeMode.Dark to Rgba(65, 65, 65, 255), ThemeMode.Light to Rgba(65, 65, 65, 255)),
      )

    object Gray700:
      ColorToken(
        name = "gray-700",
        type = Category.FOUNDATIONAL,
        colors = mapOf(ThemeMode.Dark to Rgba(45, 45, 45, 255), ThemeMode.Light to Rgba(45, 45, 45, 255)),
      )

    object Gray800:
      ColorToken(
        name = "gray-800",
        type = Category.FOUNDATIONAL,
        colors = mapOf(ThemeMode.Dark to Rgba(35, 35, 35, 255), ThemeMode.Light to Rgba(35, 35, 35, 255)),
      )

    object Gray900:
      ColorToken(
        name = "gray-900",
        type = Category.FOUNDATIONAL,
        colors = mapOf(ThemeMode.Dark to Rgba(22, 22, 22, 255), ThemeMode.Light to Rgba(22, 22, 22, 255)),
      )

    /**
     * Alpha 26 is 25.5 rounded up, 10% of 255. The t40 token below uses 102, which is exactly 40%.
     */
    object GrayTransparent10:
      ColorToken(
        name = "gray-t10",
        type = Category.FOUNDATIONAL,
        colors = mapOf(ThemeMode.Dark to Rgba(128, 128, 128, 26), ThemeMode.Light to Rgba(128, 128, 128, 26)),
      )

    object GrayTransparent40:
      ColorToken(
        name = "gray-t40",
        type = Category.FOUNDATIONAL,
        colors = mapOf(ThemeMode.Dark to Rgba(128, 128, 128, 102), ThemeMode.Light to Rgba(128, 128, 128, 102)),
      )

    object Green400:
      ColorToken(
        name = "green-400",
        type = Category.FOUNDATIONAL,
        colors = mapOf(ThemeMode.Dark to Rgba(43, 184, 113, 255), ThemeMode.Light to Rgba(43, 184, 113, 255)),
      )

    object Green500:
      ColorToken(
        name = "green-500",
        type = Category.FOUNDATIONAL,
        colors = mapOf(ThemeMode.Dark to Rgba(10, 163, 86, 255), ThemeMode.Light to Rgba(10, 163, 86, 255)),
      )

    /**
     * Entries get ordinals in declaration order, so reordering them changes ordinal and compareTo
     * results.
     */
    enum class Category {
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

    object InputBorder:
      ColorToken(
        name = "input--border",
        type = Category.COMPONENT,
        colors = mapOf(ThemeMode.Dark to Rgba(128, 128, 128, 179), ThemeMode.Light to Rgba(128, 128, 128, 179)),
      )

    object InputBorderDisabled:
      ColorToken(
        name = "input--border-disabled",
        type = Category.COMPONENT,
        colors = mapOf(ThemeMode.Dark to Rgba(128, 128, 128, 102), ThemeMode.Light to Rgba(128, 128, 128, 102)),
      )

    /**
     * Unlike the other input borders, the error color is a different red in each mode.
     */
    object InputBorderError:
      ColorToken(
        name = "input--border-error",
        type = Category.COMPONENT,
        colors = mapOf(ThemeMode.Dark to Rgba(235, 57, 66, 255), ThemeMode.Light to Rgba(193, 17, 25, 255)),
      )

    object InputBorderFocused:
      ColorToken(
        name = "input--border-focused",
        type = Category.COMPONENT,
        colors = mapOf(ThemeMode.Dark to Rgba(255, 255, 255, 255), ThemeMode.Light to Rgba(0, 0, 0, 255)),
      )
  }
}
