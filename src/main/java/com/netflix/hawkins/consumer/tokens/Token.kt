/*
 * Defines a fixed catalogue of design tokens as singleton objects: color tokens that map each
 * Theme to an Rgba value, and typography tokens that fix a font family, a numeric weight, a size
 * and a line height. Every concrete token is an object nested under Token.Color or
 * Token.Typography, so a caller reaches one by its qualified name and can branch over all of them
 * with an exhaustive when. Each token carries a lowercase hyphenated string name and a category
 * from the enum nested in its own branch. Every property is a val set once when the object is
 * first used, and nothing here changes it afterwards.
 */
package com.netflix.hawkins.consumer.tokens

/**
 * Sealed, so every Token subtype sits in this package and module and a when over Token can be
 * exhaustive. Color overrides name and passes the same value up, so both views agree. Design
 * tokens: colors, and typography tokens (text styles).
 */
sealed class Token(
    open val name: String,
) {

    /** A color token with one value per [Theme]. */
    sealed class Color(
        override val name: String,
        val sample: Token.Color.Category,
        override val colors: Map<Theme, Rgba>
    ) : Token(name), ColorToken {

        /** The group a color token belongs to. */
        enum class Category {
            /**
             * Entry order sets each constant's ordinal and the order of values() and entries, so
             * inserting or moving an entry renumbers the ones after it for any code that stores or
             * compares ordinals.
             */
            FOUNDATIONAL,
            SURFACE,
            FOREGROUND,
            BORDER,
            COMPONENT,
            ON_SURFACE,
            DECORATIVE,
            INTERACTIVE,
            ELEVATION
        }

        /**
         * Every token below lists both Theme.Dark and Theme.Light in colors. A Theme left out
         * would read as null from get, and a repeated key in mapOf keeps only the last pair. Here
         * both themes share one value: alpha 51 of 255 is 20% over pure black.
         */
        object BlackT20 : Color(
            name = "black-t20",
            sample = Category.FOUNDATIONAL,
            colors = mapOf(
                Theme.Dark to Rgba(0, 0, 0, 51),
                Theme.Light to Rgba(0, 0, 0, 51)
            )
        )

        /**
         * Opaque black in Dark and opaque white in Light, the reverse of ButtonIconSurfacePrimary,
         * so in each theme this foreground sits in full contrast to that surface.
         */
        object ButtonIconForegroundPrimary : Color(
            name = "button-icon--foreground-primary",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(0, 0, 0, 255),
                Theme.Light to Rgba(255, 255, 255, 255)
            )
        )

        /**
         * The opposite pairing to the primary foreground: white in Dark, black in Light. The
         * supplemental and tertiary foregrounds below hold the same values but are separate
         * objects, so editing one leaves the others unchanged.
         */
        object ButtonIconForegroundSecondary : Color(
            name = "button-icon--foreground-secondary",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)
            )
        )

        /**
         * Same values as ButtonIconForegroundSecondary; only the name and the object identity
         * differ.
         */
        object ButtonIconForegroundSupplemental : Color(
            name = "button-icon--foreground-supplemental",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)
            )
        )

        /**
         * Same values as the secondary and supplemental foregrounds; a when over Token.Color still
         * needs its own branch for it.
         */
        object ButtonIconForegroundTertiary : Color(
            name = "button-icon--foreground-tertiary",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)
            )
        )

        /**
         * The Dark value is a near-black gray at a fourth value of 179 of 255, about 70%, while
         * the Light value has 0 there, so in Light this surface contributes nothing.
         */
        object ButtonIconSurfaceBrand : Color(
            name = "button-icon--surface-brand",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(22, 22, 22, 179),
                Theme.Light to Rgba(0, 0, 0, 0)
            )
        )

        /**
         * White in Dark and black in Light, both opaque; the primary foreground above is chosen as
         * its inverse.
         */
        object ButtonIconSurfacePrimary : Color(
            name = "button-icon--surface-primary",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)
            )
        )

        /**
         * The fourth value, 77 of 255, is about 30%. Black over the white Dark surface and white
         * over the black Light surface keep the ripple visible against ButtonIconSurfacePrimary.
         */
        object ButtonIconSurfacePrimaryRipple : Color(
            name = "button-icon--surface-primary-ripple",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(0, 0, 0, 77),
                Theme.Light to Rgba(255, 255, 255, 77)
            )
        )

        /**
         * Neutral mid gray in both themes, with the fourth value at 102 (40%) in Dark and 77
         * (about 30%) in Light.
         */
        object ButtonIconSurfaceSecondary : Color(
            name = "button-icon--surface-secondary",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(128, 128, 128, 102),
                Theme.Light to Rgba(128, 128, 128, 77)
            )
        )

        /**
         * The disabled secondary surface keeps the same gray but lowers the fourth value: 51 (20%)
         * in Dark and 26 (about 10%) in Light.
         */
        object ButtonIconSurfaceSecondaryDisabled : Color(
            name = "button-icon--surface-secondary-disabled",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(128, 128, 128, 51),
                Theme.Light to Rgba(128, 128, 128, 26)
            )
        )

        /**
         * Holds the same pair as ButtonIconSurfaceBrand: translucent near-black in Dark, nothing
         * in Light.
         */
        object ButtonIconSurfaceSupplemental : Color(
            name = "button-icon--surface-supplemental",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(22, 22, 22, 179),
                Theme.Light to Rgba(0, 0, 0, 0)
            )
        )

        /**
         * Same gray as the supplemental surface with the fourth value dropped from 179 to 102,
         * that is from about 70% to 40%.
         */
        object ButtonIconSurfaceSupplementalDisabled : Color(
            name = "button-icon--surface-supplemental-disabled",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(22, 22, 22, 102),
                Theme.Light to Rgba(0, 0, 0, 0)
            )
        )

        /**
         * The fourth value is 0 in both themes, so this surface is fully see-through whichever
         * Theme is looked up.
         */
        object ButtonIconSurfaceTertiary : Color(
            name = "button-icon--surface-tertiary",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(0, 0, 0, 0),
                Theme.Light to Rgba(0, 0, 0, 0)
            )
        )

        /**
         * Gray at 77 of 255 in both themes; the brand, supplemental and tertiary ripples below
         * share this exact pair.
         */
        object ButtonIconSurfaceSecondaryRipple : Color(
            name = "button-icon--surface-secondary-ripple",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(128, 128, 128, 77),
                Theme.Light to Rgba(128, 128, 128, 77)
            )
        )

        /**
         * Same colors as ButtonIconSurfacePrimary, with the fourth value cut from 255 to 102,
         * which is 40%.
         */
        object ButtonIconSurfacePrimaryDisabled : Color(
            name = "button-icon--surface-primary-disabled",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 102),
                Theme.Light to Rgba(0, 0, 0, 102)
            )
        )

        /**
         * White in Dark and black in Light at 102 of 255; the stacked, secondary and tertiary
         * disabled foregrounds use the same pair.
         */
        object ButtonIconForegroundSupplementalDisabled : Color(
            name = "button-icon--foreground-supplemental-disabled",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 102),
                Theme.Light to Rgba(0, 0, 0, 102)
            )
        )

        /**
         * Same values as ButtonIconSurfacePrimary under the button-- prefix rather than
         * button-icon--, so a string lookup must use the exact name.
         */
        object ButtonSurfacePrimary : Color(
            name = "button--surface-primary",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)
            )
        )

        /**
         * Gray at 40% in both themes.
         */
        object ButtonIconBorderSupplementalDisabled : Color(
            name = "button-icon--border-supplemental-disabled",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(128, 128, 128, 102),
                Theme.Light to Rgba(128, 128, 128, 102)
            )
        )

        /**
         * Unlike ButtonSurfaceBrandRipple further down, which inverts per theme, this ripple is
         * the shared gray pair.
         */
        object ButtonIconSurfaceBrandRipple : Color(
            name = "button-icon--surface-brand-ripple",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(128, 128, 128, 77),
                Theme.Light to Rgba(128, 128, 128, 77)
            )
        )

        /**
         * The name has a single hyphen before the double-hyphen part, so it does not follow the
         * button-icon-- prefix used around it.
         */
        object ButtonIconStackedForegroundDisabled : Color(
            name = "button-icon-stacked--foreground-disabled",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 102),
                Theme.Light to Rgba(0, 0, 0, 102)
            )
        )

        /**
         * Same gray pair as the other button-icon ripples.
         */
        object ButtonIconSurfaceSupplementalRipple : Color(
            name = "button-icon--surface-supplemental-ripple",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(128, 128, 128, 77),
                Theme.Light to Rgba(128, 128, 128, 77)
            )
        )

        /**
         * Same gray pair as the other button-icon ripples.
         */
        object ButtonIconSurfaceTertiaryRipple : Color(
            name = "button-icon--surface-tertiary-ripple",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(128, 128, 128, 77),
                Theme.Light to Rgba(128, 128, 128, 77)
            )
        )

        /**
         * ButtonIconForegroundSecondary's colors with the fourth value at 102 instead of 255.
         */
        object ButtonIconForegroundSecondaryDisabled : Color(
            name = "button-icon--foreground-secondary-disabled",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 102),
                Theme.Light to Rgba(0, 0, 0, 102)
            )
        )

        /**
         * Follows ButtonIconForegroundPrimary's inversion (black in Dark, white in Light) at 102
         * of 255, so it stays opposite to the disabled primary surface.
         */
        object ButtonIconForegroundPrimaryDisabled : Color(
            name = "button-icon--foreground-primary-disabled",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(0, 0, 0, 102),
                Theme.Light to Rgba(255, 255, 255, 102)
            )
        )

        /**
         * Matches ButtonIconSurfaceSupplementalDisabled: near-black at 40% in Dark, nothing in
         * Light.
         */
        object ButtonIconSurfaceBrandDisabled : Color(
            name = "button-icon--surface-brand-disabled",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(22, 22, 22, 102),
                Theme.Light to Rgba(0, 0, 0, 0)
            )
        )

        /**
         * Black in Dark and white in Light at 77 of 255, which is about 30%; the icon brand ripple
         * uses gray instead.
         */
        object ButtonSurfaceBrandRipple : Color(
            name = "button--surface-brand-ripple",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(0, 0, 0, 77),
                Theme.Light to Rgba(255, 255, 255, 77)
            )
        )

        /**
         * Same pair as the other button-icon foreground disabled tokens except the primary one.
         */
        object ButtonIconForegroundTertiaryDisabled : Color(
            name = "button-icon--foreground-tertiary-disabled",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 102),
                Theme.Light to Rgba(0, 0, 0, 102)
            )
        )

        /**
         * One opaque red shared by both themes; ForegroundProductBrand holds the same red.
         */
        object ButtonSurfaceBrand : Color(
            name = "button--surface-brand",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(229, 9, 20, 255),
                Theme.Light to Rgba(229, 9, 20, 255)
            )
        )

        /**
         * The brand red from ButtonSurfaceBrand with the fourth value at 102, 40%.
         */
        object ButtonSurfaceBrandDisabled : Color(
            name = "button--surface-brand-disabled",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(229, 9, 20, 102),
                Theme.Light to Rgba(229, 9, 20, 102)
            )
        )

        /**
         * The two themes differ here: Dark uses a darker opaque red, while Light keeps the brand
         * red at 179 of 255, about 70%.
         */
        object ButtonSurfaceBrandPressed : Color(
            name = "button--surface-brand-pressed",
            sample = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(153, 22, 29, 255),
                Theme.Light to Rgba(229, 9, 20, 179)
            )
        )

        /**
         * Written on one line with a trailing comma; the layout differs from the tokens above, but
         * the map is built the same way. Dark is white at 40%, Light is gray at about 70%.
         */
        object ChipBorder:
          Color(
            name = "chip--border",
            sample = Category.COMPONENT,
            colors = mapOf(Theme.Dark to Rgba(255, 255, 255, 102), Theme.Light to Rgba(128, 128, 128, 179)),
          )

        /**
         * Same pair as the button-icon disabled foregrounds: white in Dark, black in Light, at 102
         * of 255.
         */
        object ChipForegroundDisabled:
          Color(
            name = "chip--foreground-disabled",
            sample = Category.COMPONENT,
            colors = mapOf(Theme.Dark to Rgba(255, 255, 255, 102), Theme.Light to Rgba(0, 0, 0, 102)),
          )

        /**
         * Inverts Foreground (black in Dark, white in Light) so that text stays readable on
         * ChipSurfaceSelected, which is white in Dark and black in Light.
         */
        object ChipForegroundSelected:
          Color(
            name = "chip--foreground-selected",
            sample = Category.COMPONENT,
            colors = mapOf(Theme.Dark to Rgba(0, 0, 0, 255), Theme.Light to Rgba(255, 255, 255, 255)),
          )

        /**
         * ChipForegroundSelected's colors at 102 of 255.
         */
        object ChipForegroundSelectedDisabled:
          Color(
            name = "chip--foreground-selected-disabled",
            sample = Category.COMPONENT,
            colors = mapOf(Theme.Dark to Rgba(0, 0, 0, 102), Theme.Light to Rgba(255, 255, 255, 102)),
          )

        /**
         * Fully see-through in both themes, as is ChipSurfaceDisabled, so a chip's unselected
         * surface and its disabled surface look the same.
         */
        object ChipSurface:
          Color(
            name = "chip--surface",
            sample = Category.COMPONENT,
            colors = mapOf(Theme.Dark to Rgba(0, 0, 0, 0), Theme.Light to Rgba(0, 0, 0, 0)),
          )

        /**
         * Identical to ChipSurface; they are separate objects only so each state has its own name.
         */
        object ChipSurfaceDisabled:
          Color(
            name = "chip--surface-disabled",
            sample = Category.COMPONENT,
            colors = mapOf(Theme.Dark to Rgba(0, 0, 0, 0), Theme.Light to Rgba(0, 0, 0, 0)),
          )

        /**
         * Gray at about 30%, the same pair as the button ripples.
         */
        object ChipSurfaceRipple:
          Color(
            name = "chip--surface-ripple",
            sample = Category.COMPONENT,
            colors = mapOf(Theme.Dark to Rgba(128, 128, 128, 77), Theme.Light to Rgba(128, 128, 128, 77)),
          )

        /**
         * White in Dark, black in Light, both opaque, which matches Foreground.
         */
        object ChipSurfaceSelected:
          Color(
            name = "chip--surface-selected",
            sample = Category.COMPONENT,
            colors = mapOf(Theme.Dark to Rgba(255, 255, 255, 255), Theme.Light to Rgba(0, 0, 0, 255)),
          )

        /**
         * The two themes disagree in the fourth value: 102 (40%) in Dark but 128 (about 50%) in
         * Light, where the other disabled tokens use 102.
         */
        object ChipSurfaceSelectedDisabled:
          Color(
            name = "chip--surface-selected-disabled",
            sample = Category.COMPONENT,
            colors = mapOf(Theme.Dark to Rgba(255, 255, 255, 102), Theme.Light to Rgba(0, 0, 0, 128)),
          )


        /**
         * The Dark value has the same channels as Gray900, fully opaque; Light is opaque white.
         */
        object DialogSurface:
          Color(
            name = "dialog--surface",
            sample = Category.COMPONENT,
            colors = mapOf(Theme.Dark to Rgba(22, 22, 22, 255), Theme.Light to Rgba(255, 255, 255, 255)),
          )

        /**
         * The high divider is stronger than the low one in each theme: 102 against 51 in Dark, and
         * 179 against 102 in Light.
         */
        object DividerBorderHigh:
          Color(
            name = "divider--border-high",
            sample = Category.COMPONENT,
            colors = mapOf(Theme.Dark to Rgba(128, 128, 128, 102), Theme.Light to Rgba(128, 128, 128, 179)),
          )

        /**
         * Half the fourth value of DividerBorderHigh in Dark (51 against 102), and 102 against 179
         * in Light.
         */
        object DividerBorderLow:
          Color(
            name = "divider--border-low",
            sample = Category.COMPONENT,
            colors = mapOf(Theme.Dark to Rgba(128, 128, 128, 51), Theme.Light to Rgba(128, 128, 128, 102)),
          )

        /**
         * Opaque white in Dark and opaque black in Light; the dim, subtle and highlight
         * foregrounds are built from these two.
         */
        object Foreground:
          Color(
            name = "foreground",
            sample = Category.FOREGROUND,
            colors = mapOf(Theme.Dark to Rgba(255, 255, 255, 255), Theme.Light to Rgba(0, 0, 0, 255)),
          )

        /**
         * The fourth value is 128 (about 50%) in Dark and 153 (60%) in Light, so dim text is not
         * the same strength in both themes.
         */
        object ForegroundDim:
          Color(
            name = "foreground-dim",
            sample = Category.FOREGROUND,
            colors = mapOf(Theme.Dark to Rgba(255, 255, 255, 128), Theme.Light to Rgba(0, 0, 0, 153)),
          )

        /**
         * The exact inverse of Foreground in each theme.
         */
        object ForegroundHighlight:
          Color(
            name = "foreground-highlight",
            sample = Category.FOREGROUND,
            colors = mapOf(Theme.Dark to Rgba(0, 0, 0, 255), Theme.Light to Rgba(255, 255, 255, 255)),
          )

        /**
         * The same opaque red as ButtonSurfaceBrand, in both themes.
         */
        object ForegroundProductBrand:
          Color(
            name = "foreground-product-brand",
            sample = Category.FOREGROUND,
            colors = mapOf(Theme.Dark to Rgba(229, 9, 20, 255), Theme.Light to Rgba(229, 9, 20, 255)),
          )

        /**
         * Both themes use 179 of 255, about 70%, which sits between ForegroundDim and Foreground.
         */
        object ForegroundSubtle:
          Color(
            name = "foreground-subtle",
            sample = Category.FOREGROUND,
            colors = mapOf(Theme.Dark to Rgba(255, 255, 255, 179), Theme.Light to Rgba(0, 0, 0, 179)),
          )

        /**
         * The FOUNDATIONAL grays hold one opaque value for both themes; as the number in the name
         * rises the channels fall: 400 is 196, 600 is 65, 700 is 45, 800 is 35 and 900 is 22.
         */
        object Gray400:
          Color(
            name = "gray-400",
            sample = Category.FOUNDATIONAL,
            colors = mapOf(Theme.Dark to Rgba(196, 196, 196, 255), Theme.Light to Rgba(196, 196, 196, 255)),
          )

        /**
         * Channels of 65 for both themes, between Gray400 and Gray700.
         */
        object Gray600:
          Color(
            name = "gray-600",
            sample = Category.FOUNDATIONAL,
            colors = mapOf(Theme.Dark to Rgba(65, 65, 65, 255), Theme.Light to Rgba(65, 65, 65, 255)),
          )

        /**
         * Channels of 45 for both themes.
         */
        object Gray700:
          Color(
            name = "gray-700",
            sample = Category.FOUNDATIONAL,
            colors = mapOf(Theme.Dark to Rgba(45, 45, 45, 255), Theme.Light to Rgba(45, 45, 45, 255)),
          )

        /**
         * Channels of 35 for both themes.
         */
        object Gray800:
          Color(
            name = "gray-800",
            sample = Category.FOUNDATIONAL,
            colors = mapOf(Theme.Dark to Rgba(35, 35, 35, 255), Theme.Light to Rgba(35, 35, 35, 255)),
          )

        /**
         * Channels of 22; DialogSurface in Dark and the near-black button surfaces reuse these
         * channels.
         */
        object Gray900:
          Color(
            name = "gray-900",
            sample = Category.FOUNDATIONAL,
            colors = mapOf(Theme.Dark to Rgba(22, 22, 22, 255), Theme.Light to Rgba(22, 22, 22, 255)),
          )

        /**
         * The Kotlin name and the string name do not match word for word, so a lookup by string
         * has to use "gray-t10". The fourth value, 26 of 255, is about 10%.
         */
        object GrayTransparent10:
          Color(
            name = "gray-t10",
            sample = Category.FOUNDATIONAL,
            colors = mapOf(Theme.Dark to Rgba(128, 128, 128, 26), Theme.Light to Rgba(128, 128, 128, 26)),
          )

        /**
         * Mid gray at 102 of 255, 40%, for both themes, the same pair as InputBorderDisabled.
         */
        object GrayTransparent40:
          Color(
            name = "gray-t40",
            sample = Category.FOUNDATIONAL,
            colors = mapOf(Theme.Dark to Rgba(128, 128, 128, 102), Theme.Light to Rgba(128, 128, 128, 102)),
          )

        /**
         * A green with one opaque value for both themes.
         */
        object Green400:
          Color(
            name = "green-400",
            sample = Category.FOUNDATIONAL,
            colors = mapOf(Theme.Dark to Rgba(43, 184, 113, 255), Theme.Light to Rgba(43, 184, 113, 255)),
          )

        /**
         * The channels are lower than Green400's in red and green, so this is the darker of the
         * two.
         */
        object Green500:
          Color(
            name = "green-500",
            sample = Category.FOUNDATIONAL,
            colors = mapOf(Theme.Dark to Rgba(10, 163, 86, 255), Theme.Light to Rgba(10, 163, 86, 255)),
          )


        /**
         * Gray at 179 of 255, about 70%, for both themes.
         */
        object InputBorder:
          Color(
            name = "input--border",
            sample = Category.COMPONENT,
            colors = mapOf(Theme.Dark to Rgba(128, 128, 128, 179), Theme.Light to Rgba(128, 128, 128, 179)),
          )

        /**
         * InputBorder's gray with the fourth value lowered from 179 to 102.
         */
        object InputBorderDisabled:
          Color(
            name = "input--border-disabled",
            sample = Category.COMPONENT,
            colors = mapOf(Theme.Dark to Rgba(128, 128, 128, 102), Theme.Light to Rgba(128, 128, 128, 102)),
          )

        /**
         * One of the few component tokens with a different hue per theme: a lighter red in Dark
         * (235, 57, 66) and a deeper red in Light (193, 17, 25), both opaque.
         */
        object InputBorderError:
          Color(
            name = "input--border-error",
            sample = Category.COMPONENT,
            colors = mapOf(Theme.Dark to Rgba(235, 57, 66, 255), Theme.Light to Rgba(193, 17, 25, 255)),
          )

        /**
         * Opaque white in Dark and opaque black in Light, the same as Foreground.
         */
        object InputBorderFocused:
          Color(
            name = "input--border-focused",
            sample = Category.COMPONENT,
            colors = mapOf(Theme.Dark to Rgba(255, 255, 255, 255), Theme.Light to Rgba(0, 0, 0, 255)),
          )
    }

    sealed class Typography(
        name: String,
        @JvmField val category: Category,
        val fontFamily: FontFamily,
        val weight: Int,
        val size: Int,
        val lineHeight: Int
    ) : Token(name) {
        /**
         * An empty companion that lets extension functions and properties be declared on
         * Token.Typography.Companion; it holds nothing itself.
         */
        companion object {}
        /**
         * The positional objects depend on the constructor order name, category, fontFamily,
         * weight, size, lineHeight. weight, size and lineHeight are all Int, so if two of them are
         * swapped the code still compiles and the style is quietly wrong. The body sizes give line
         * heights of 1.5 times the size, for example 14 to 21.
         */
        object ActionListItemTextDescription :
            Typography("action-list-item--text-description", Category.COMPONENT, FontFamily.NETFLIX_SANS, 400, 14, 21)
        /**
         * 500 at 16 over 24, the same values as BannerTextHeadline, ButtonText and ChipText.
         */
        object ActionListItemTextLabelSmall :
            Typography("action-list-item--text-label-small", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
        /**
         * Same numbers as ActionListItemTextLabelSmall, in a separate object.
         */
        object BannerTextHeadline :
            Typography("banner--text-headline", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
        /**
         * Size 14 with line height 21, 14 × 1.5; BodySmallHeavy changes only the weight.
         */
        object BodySmall :
            Typography("body-small", Category.BODY, FontFamily.NETFLIX_SANS, 400, 14, 21)
        /**
         * BodySmall with weight 500 in place of 400.
         */
        object BodySmallHeavy :
            Typography("body-small-heavy", Category.BODY, FontFamily.NETFLIX_SANS, 500, 14, 21)
        /**
         * 16 × 1.5 = 24; BodyStandardHeavy is the 500-weight twin.
         */
        object BodyStandard :
            Typography("body-standard", Category.BODY, FontFamily.NETFLIX_SANS, 400, 16, 24)
        /**
         * BodyStandard with weight 500.
         */
        object BodyStandardHeavy :
            Typography("body-standard-heavy", Category.BODY, FontFamily.NETFLIX_SANS, 500, 16, 24)
        /**
         * The base button style; the deprecated button variants below repeat its values or those
         * of ButtonTextLarge and ButtonTextSmall.
         */
        object ButtonText :
            Typography("button--text", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextBrand :
            Typography("button--text-brand", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
        /**
         * Same numbers as ButtonTextLarge: 18 × 1.5 = 27.
         */
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextBrandLarge :
            Typography("button--text-brand-large", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 18, 27)
        /**
         * Same numbers as ButtonTextSmall.
         */
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextBrandSmall :
            Typography("button--text-brand-small", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)
        /**
         * 18 × 1.5 = 27; the deprecated Large variants copy these values.
         */
        object ButtonTextLarge :
            Typography("button--text-large", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 18, 27)
        /**
         * Same values as ButtonText.
         */
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextPrimary :
            Typography("button--text-primary", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextPrimaryLarge :
            Typography("button--text-primary-large", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 18, 27)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextPrimarySmall :
            Typography("button--text-primary-small", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)
        /**
         * Same values as ButtonText under another deprecated name.
         */
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextSecondary :
            Typography("button--text-secondary", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextSecondaryLarge :
            Typography("button--text-secondary-large", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 18, 27)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextSecondarySmall :
            Typography("button--text-secondary-small", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)
        /**
         * 14 × 1.5 = 21; the deprecated Small variants copy these values.
         */
        object ButtonTextSmall :
            Typography("button--text-small", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextSupplemental :
            Typography("button--text-supplemental", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextSupplementalLarge :
            Typography("button--text-supplemental-large", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 18, 27)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextSupplementalSmall :
            Typography("button--text-supplemental-small", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)
        /**
         * Same values as ButtonText.
         */
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextTertiary :
            Typography("button--text-tertiary", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextTertiaryLarge :
            Typography("button--text-tertiary-large", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 18, 27)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextTertiarySmall :
            Typography("button--text-tertiary-small", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)
        /**
         * The smallest size here, 12, with line height 18 (12 × 1.5).
         */
        object Caption :
            Typography("caption", Category.BODY, FontFamily.NETFLIX_SANS, 400, 12, 18)
        /**
         * Caption with weight 500.
         */
        object CaptionHeavy :
            Typography("caption-heavy", Category.BODY, FontFamily.NETFLIX_SANS, 500, 12, 18)
        /**
         * Same numbers as BodyStandard, but filed under COMPONENT rather than BODY.
         */
        object CheckboxTextLabel :
            Typography("checkbox--text-label", Category.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)
        /**
         * 13 × 1.5 = 19.5, stored as the whole number 20; the other size-13 styles below also use
         * 20.
         */
        object CheckboxTextMessage :
            Typography("checkbox--text-message", Category.COMPONENT, FontFamily.NETFLIX_SANS, 400, 13, 20)
        /**
         * Weight 500 at 16 over 24.
         */
        object ChipText :
            Typography("chip--text", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
        /**
         * Weight 500 at 14 over 21.
         */
        object ChipTextSmall :
            Typography("chip--text-small", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)
        /**
         * The headings use 1.25 times the size rather than 1.5: 44 × 1.25 = 55, and the weight of
         * 900 is the heaviest value used here.
         */
        object DisplayLarge :
            Typography("display-large", Category.HEADING, FontFamily.NETFLIX_SANS, 900, 44, 55)
        /**
         * 40 × 1.25 = 50.
         */
        object DisplayStandard :
            Typography("display-standard", Category.HEADING, FontFamily.NETFLIX_SANS, 900, 40, 50)
        /**
         * 36 × 1.25 = 45.
         */
        object HeaderLarge :
            Typography("header-large", Category.HEADING, FontFamily.NETFLIX_SANS, 900, 36, 45)
        /**
         * 32 × 1.25 = 40 at weight 700.
         */
        object HeaderStandard :
            Typography("header-standard", Category.HEADING, FontFamily.NETFLIX_SANS, 700, 32, 40)
        /**
         * Same numbers as HeaderStandard, but filed under COMPONENT rather than HEADING.
         */
        object InputPinCodeText :
            Typography("input-pin-code--text", Category.COMPONENT, FontFamily.NETFLIX_SANS, 700, 32, 40)
        /**
         * 13 over 20, the same as CheckboxTextMessage.
         */
        object InputPinCodeTextMessage :
            Typography("input-pin-code--text-message", Category.COMPONENT, FontFamily.NETFLIX_SANS, 400, 13, 20)
        /**
         * 24 × 1.25 = 30, the heading ratio used inside a component style.
         */
        object InputPinCodeTextSmall :
            Typography("input-pin-code--text-small", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 24, 30)
        /**
         * Same numbers as BodyStandard, filed as a component.
         */
        object InputTextAreaTextFilled :
            Typography("input-text-area--text-filled", Category.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)

        /**
         * Inside Typography, and in the constructor calls of its nested objects, the bare name
         * Category means this enum and not Token.Color.Category, because the closer nested scope
         * is searched first; outside Typography it has to be qualified.
         */
        enum class Category {
            HEADING,
            BODY,
            COMPONENT
        }

        /**
         * A single entry, so a when over FontFamily needs just one branch. Adding an entry makes
         * any exhaustive when over it elsewhere fail to compile until a branch is added.
         */
        enum class FontFamily {
            NETFLIX_SANS
        }

        /**
         * Named arguments make the order of the fields irrelevant and guard against the Int swaps
         * possible in the positional objects above. 13 over 20 matches the other size-13 styles.
         */
        object LegalHeavy : Typography(
            name = "legal-heavy",
            category = Category.BODY,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 500,
            size = 13,
            lineHeight = 20,
        )

        /**
         * Differs from LegalHeavy only in weight, 400 against 500.
         */
        object Legal : Typography(
            name = "legal",
            category = Category.BODY,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 13,
            lineHeight = 20,
        )

        /**
         * TooltipText with weight 500.
         */
        object TooltipTextHeavy : Typography(
            name = "tooltip--text-heavy",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 500,
            size = 14,
            lineHeight = 21,
        )

        /**
         * 14 over 21, the same values as BodySmall but filed as COMPONENT.
         */
        object TooltipText : Typography(
            name = "tooltip--text",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 14,
            lineHeight = 21,
        )

        /**
         * Every field equals TextLinkText's, so nothing here tells the pressed style apart except
         * the name and the object identity.
         */
        object TextLinkTextPressed : Typography(
            name = "text-link--text-pressed",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 16,
            lineHeight = 24,
        )

        /**
         * Same values as TextLinkTextPressed.
         */
        object TextLinkText : Typography(
            name = "text-link--text",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 16,
            lineHeight = 24,
        )

        /**
         * The filled label shrinks to 12 over 18, from the 16 over 24 of InputTextAreaTextLabel.
         */
        object InputTextAreaTextLabelFilled : Typography(
            name = "input-text-area--text-label-filled",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 12,
            lineHeight = 18,
        )

        /**
         * 16 over 24; the filled form above is the smaller one.
         */
        object InputTextAreaTextLabel : Typography(
            name = "input-text-area--text-label",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 16,
            lineHeight = 24,
        )

        /**
         * 500 at 24 over 30, shared with SheetTextHeadline, TitleLargeHeavy and
         * SubheaderStandardHeavy; the latter two are filed as HEADING instead of COMPONENT.
         */
        object ModalTextHeadline : Typography(
            name = "modal--text-headline",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 500,
            size = 24,
            lineHeight = 30,
        )

        /**
         * Same numbers as BodyStandard, under COMPONENT.
         */
        object ModalTextBody : Typography(
            name = "modal--text-body",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 16,
            lineHeight = 24,
        )

        /**
         * 13 over 20, as for the other message styles.
         */
        object InputTextAreaTextMessage : Typography(
            name = "input-text-area--text-message",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 13,
            lineHeight = 20,
        )

        /**
         * 12 over 18, matching InputTextAreaTextLabelFilled.
         */
        object InputTextLabelFilled : Typography(
            name = "input--text-label-filled",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 12,
            lineHeight = 18,
        )

        /**
         * 16 over 24, matching InputTextAreaTextLabel.
         */
        object InputTextLabel : Typography(
            name = "input--text-label",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 16,
            lineHeight = 24,
        )

        /**
         * 16 over 24, matching InputTextAreaTextFilled.
         */
        object InputTextFilled : Typography(
            name = "input--text-filled",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 16,
            lineHeight = 24,
        )

        /**
         * Identical to ModalTextHeadline.
         */
        object SheetTextHeadline : Typography(
            name = "sheet--text-headline",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 500,
            size = 24,
            lineHeight = 30,
        )

        /**
         * 20 × 1.5 = 30, so this heading pair uses the body ratio rather than 1.25; Title is the
         * 400-weight twin.
         */
        object TitleHeavy : Typography(
            name = "title-heavy",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 500,
            size = 20,
            lineHeight = 30,
        )

        /**
         * TitleHeavy with weight 400.
         */
        object Title : Typography(
            name = "title",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 20,
            lineHeight = 30,
        )

        /**
         * 18 × 1.5 = 27.
         */
        object SubtitleHeavy : Typography(
            name = "subtitle-heavy",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 500,
            size = 18,
            lineHeight = 27,
        )

        /**
         * 28 × 1.25 = 35 at weight 700.
         */
        object SubheaderLarge : Typography(
            name = "subheader-large",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 700,
            size = 28,
            lineHeight = 35,
        )

        /**
         * Its name, category and values match SubheaderStandardHeavy except for the name string,
         * so a when can still tell them apart only by object identity.
         */
        object TitleLargeHeavy : Typography(
            name = "title-large-heavy",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 500,
            size = 24,
            lineHeight = 30,
        )

        /**
         * Same numbers as TitleLargeHeavy.
         */
        object SubheaderStandardHeavy : Typography(
            name = "subheader-standard-heavy",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 500,
            size = 24,
            lineHeight = 30,
        )

        /**
         * SubheaderStandardHeavy with weight 400.
         */
        object SubheaderStandard : Typography(
            name = "subheader-standard",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 24,
            lineHeight = 30,
        )
    }
}
