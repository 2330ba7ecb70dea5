package com.netflix.hawkins.consumer.tokens

/**
 * Root of a sealed hierarchy, so every token type must be declared in this module and package. A
 * `when` over TokenSet therefore needs no else branch. Each token is an object, created once on
 * first access and then shared, so its name, category and colors map never change after startup.
 * Every token here lists both Theme.Dark and Theme.Light. The maps come from mapOf, so a
 * new token that leaves out a mode makes colors[mode] return null for that mode. No two tokens
 * share a name. Names are kebab-case, with a double hyphen between the component and the role or
 * state, as in "checkbox--border-error".
 */
public sealed class NeutralTokenSet : ColorToken {
  abstract val category: TokenSet.TokenCategory

  /** A named color token with a category and an RGBA color for each theme mode. */
  sealed class TokenSet(
      override val name: String,
      override val category: TokenCategory,
      override val colors: Map<Theme, Rgba>,
  ) : NeutralTokenSet() {
    /** Category of a color token. */
    enum class TokenCategory {
      /**
       * The declaration order fixes each entry's ordinal and the order of entries. Reordering or
       * inserting an entry changes any stored or compared ordinal, even when no name changes.
       */
      FOUNDATIONAL,
      SURFACE,
      FOREGROUND,
      BORDER,
      /**
       * COMPONENT is used for base component colors and for their state variants alike: -disabled,
       * -pressed, -ripple, -selected and -error. The state lives only in the token name, not in
       * the category.
       */
      COMPONENT,
      ON_SURFACE,
      DECORATIVE,
      /**
       * No token in this set uses INTERACTIVE, even the pressed and ripple states, which sit under
       * COMPONENT instead.
       */
      INTERACTIVE,
      /**
       * A new entry breaks every exhaustive `when` on TokenCategory that has no else branch, until
       * that `when` handles the entry. The trailing comma lets an entry be appended without
       * editing this line.
       */
      ELEVATION,
    }

    /** Foundational color token with fixed RGBA values. */
    object BlackT20 :
        TokenSet(
            name = "black-t20",
            category = TokenCategory.FOUNDATIONAL,
            colors =
                mapOf(
                    Theme.Dark to Rgba(0, 0, 0, 51),
                    Theme.Light to Rgba(0, 0, 0, 51),
                ),
        )

    /** State-aware surface token capturing the disabled state of the primary button. */
    object ButtonSurfacePrimaryDisabled :
        TokenSet(
            name = "button--surface-primary-disabled",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(255, 255, 255, 102),
                    Theme.Light to Rgba(0, 0, 0, 102),
                ),
        )

    /** State-aware surface token capturing the pressed state of the primary button. */
    object ButtonSurfacePrimaryPressed :
        TokenSet(
            name = "button--surface-primary-pressed",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(255, 255, 255, 179),
                    Theme.Light to Rgba(0, 0, 0, 179),
                ),
        )

    /** State-aware surface token capturing the ripple state of the primary button. */
    object ButtonSurfacePrimaryRipple :
        TokenSet(
            name = "button--surface-primary-ripple",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(0, 0, 0, 77),
                    Theme.Light to Rgba(255, 255, 255, 77),
                ),
        )

    /** Component surface token consolidating the secondary button background. */
    object ButtonSurfaceSecondary :
        TokenSet(
            name = "button--surface-secondary",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(128, 128, 128, 102),
                    Theme.Light to Rgba(128, 128, 128, 77),
                ),
        )

    /** State-aware surface token capturing the disabled state of the secondary button. */
    object ButtonSurfaceSecondaryDisabled :
        TokenSet(
            name = "button--surface-secondary-disabled",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(128, 128, 128, 51),
                    Theme.Light to Rgba(128, 128, 128, 26),
                ),
        )

    /** State-aware surface token capturing the pressed state of the secondary button. */
    object ButtonSurfaceSecondaryPressed :
        TokenSet(
            name = "button--surface-secondary-pressed",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(128, 128, 128, 77),
                    Theme.Light to Rgba(128, 128, 128, 51),
                ),
        )

    /** State-aware surface token capturing the ripple state of the secondary button. */
    object ButtonSurfaceSecondaryRipple :
        TokenSet(
            name = "button--surface-secondary-ripple",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(128, 128, 128, 77),
                    Theme.Light to Rgba(128, 128, 128, 77),
                ),
        )

    /** Component surface token consolidating the supplemental button background. */
    object ButtonSurfaceSupplemental :
        TokenSet(
            name = "button--surface-supplemental",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(22, 22, 22, 179),
                    Theme.Light to Rgba(0, 0, 0, 0),
                ),
        )

    /** State-aware surface token capturing the disabled state of the supplemental button. */
    object ButtonSurfaceSupplementalDisabled :
        TokenSet(
            name = "button--surface-supplemental-disabled",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(22, 22, 22, 102),
                    Theme.Light to Rgba(0, 0, 0, 0),
                ),
        )

    /** State-aware surface token capturing the pressed state of the supplemental button. */
    object ButtonSurfaceSupplementalPressed :
        TokenSet(
            name = "button--surface-supplemental-pressed",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(22, 22, 22, 128),
                    Theme.Light to Rgba(128, 128, 128, 26),
                ),
        )

    /** State-aware surface token capturing the ripple state of the supplemental button. */
    object ButtonSurfaceSupplementalRipple :
        TokenSet(
            name = "button--surface-supplemental-ripple",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(128, 128, 128, 77),
                    Theme.Light to Rgba(128, 128, 128, 77),
                ),
        )

    /** Component surface token consolidating the tertiary button background. */
    object ButtonSurfaceTertiary :
        TokenSet(
            name = "button--surface-tertiary",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(0, 0, 0, 0),
                    Theme.Light to Rgba(0, 0, 0, 0),
                ),
        )

    /** State-aware surface token capturing the pressed state of the tertiary button. */
    object ButtonSurfaceTertiaryPressed :
        TokenSet(
            name = "button--surface-tertiary-pressed",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(128, 128, 128, 51),
                    Theme.Light to Rgba(128, 128, 128, 51),
                ),
        )

    /** State-aware surface token capturing the ripple state of the tertiary button. */
    object ButtonSurfaceTertiaryRipple :
        TokenSet(
            name = "button--surface-tertiary-ripple",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(128, 128, 128, 77),
                    Theme.Light to Rgba(128, 128, 128, 77),
                ),
        )

    /** Component border token representing the checkbox's stroke color. */
    object CheckboxBorder :
        TokenSet(
            name = "checkbox--border",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(128, 128, 128, 179),
                    Theme.Light to Rgba(128, 128, 128, 179),
                ),
        )

    /** State-aware border token representing the checkbox's disabled stroke color. */
    object CheckboxBorderDisabled :
        TokenSet(
            name = "checkbox--border-disabled",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(128, 128, 128, 51),
                    Theme.Light to Rgba(128, 128, 128, 102),
                ),
        )

    /** State-aware border token representing the checkbox's error stroke color. */
    object CheckboxBorderError :
        TokenSet(
            name = "checkbox--border-error",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(235, 57, 66, 255),
                    Theme.Light to Rgba(193, 17, 25, 255),
                ),
        )

    /** Component foreground token of the checkbox. */
    object CheckboxForeground :
        TokenSet(
            name = "checkbox--foreground",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(0, 0, 0, 255),
                    Theme.Light to Rgba(255, 255, 255, 255),
                ),
        )

    /** Component foreground token representing the checkbox's description text. */
    object CheckboxForegroundDescription :
        TokenSet(
            name = "checkbox--foreground-description",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(255, 255, 255, 179),
                    Theme.Light to Rgba(0, 0, 0, 179),
                ),
        )

    /** State-aware foreground token representing the checkbox's disabled description text. */
    object CheckboxForegroundDescriptionDisabled :
        TokenSet(
            name = "checkbox--foreground-description-disabled",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(255, 255, 255, 102),
                    Theme.Light to Rgba(0, 0, 0, 102),
                ),
        )

    /** Component foreground token representing the checkbox's label text. */
    object CheckboxForegroundLabel :
        TokenSet(
            name = "checkbox--foreground-label",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(255, 255, 255, 255),
                    Theme.Light to Rgba(0, 0, 0, 255),
                ),
        )

    /** State-aware foreground token representing the checkbox's disabled label text. */
    object CheckboxForegroundLabelDisabled :
        TokenSet(
            name = "checkbox--foreground-label-disabled",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(255, 255, 255, 102),
                    Theme.Light to Rgba(0, 0, 0, 102),
                ),
        )

    /** State-aware foreground token representing the checkbox's error message text. */
    object CheckboxForegroundMessageError :
        TokenSet(
            name = "checkbox--foreground-message-error",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(235, 57, 66, 255),
                    Theme.Light to Rgba(193, 17, 25, 255),
                ),
        )

    /** State-aware surface token capturing the ripple state of the checkbox. */
    object CheckboxSurfaceRipple :
        TokenSet(
            name = "checkbox--surface-ripple",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(128, 128, 128, 77),
                    Theme.Light to Rgba(128, 128, 128, 77),
                ),
        )

    /** Component surface token representing the checkbox's selected state color. */
    object CheckboxSurfaceSelected :
        TokenSet(
            name = "checkbox--surface-selected",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(255, 255, 255, 255),
                    Theme.Light to Rgba(0, 0, 0, 255),
                ),
        )

    /** State-aware surface token representing the checkbox's disabled selected state color. */
    object CheckboxSurfaceSelectedDisabled :
        TokenSet(
            name = "checkbox--surface-selected-disabled",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(255, 255, 255, 102),
                    Theme.Light to Rgba(0, 0, 0, 102),
                ),
        )

    /** Component border token representing the chip's stroke color. */
    object ChipBorder :
        TokenSet(
            name = "chip--border",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(255, 255, 255, 102),
                    Theme.Light to Rgba(128, 128, 128, 179),
                ),
        )

    /** State-aware border token representing the chip's disabled stroke color. */
    object ChipBorderDisabled :
        TokenSet(
            name = "chip--border-disabled",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(255, 255, 255, 51),
                    Theme.Light to Rgba(128, 128, 128, 102),
                ),
        )

    /** Component foreground token representing the chip's text/label. */
    object ChipForeground :
        TokenSet(
            name = "chip--foreground",
            category = TokenCategory.COMPONENT,
            colors =
                mapOf(
                    Theme.Dark to Rgba(255, 255, 255, 179),
                    Theme.Light to Rgba(0, 0, 0, 179),
                ),
        )
  }
}
