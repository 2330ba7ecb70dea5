package com.netflix.hawkins.consumer.tokens

/**
 * Sealed, so every Token subtype sits in this package and module and a when over Token can be
 * exhaustive. Color overrides name and sample and passes the same values up, so both views agree.
 */
sealed class Token(
    open val name: String,
    open val sample: Token.Color.Category,
) {

    /** A color token with one value per [Theme]. */
    sealed class Color(
        override val name: String,
        override val sample: Token.Color.Category,
        val buckets: Map<Theme, Token.Color.Rgba>
    ) : Token(name, sample) {

        /** The group a color token belongs to. */
        enum class Category {
            /**
             * Entry order fixes each ordinal and the order of entries(), so inserting or moving an
             * entry shifts both.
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
         * Every token below lists both Theme.Dark and Theme.Light in buckets. A Theme left out
         * would read as null from get, and a repeated key in mapOf keeps only the last pair. Here
         * both themes share one value: alpha 51 of 255 is 20% over pure black.
         */
        object BlackT20 : Color(
            name = "black-t20",
            sample = Category.FOUNDATIONAL,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(0, 0, 0, 51),
                Theme.Light to Token.Color.Rgba(0, 0, 0, 51)
            )
        )

        /**
         * The themes swap black and white. This foreground is the opposite of
         * ButtonIconSurfacePrimary, which is white on Dark and black on Light.
         */
        object ButtonIconForegroundPrimary : Color(
            name = "button-icon--foreground-primary",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(0, 0, 0, 255),
                Theme.Light to Token.Color.Rgba(255, 255, 255, 255)
            )
        )

        object ButtonIconForegroundSecondary : Color(
            name = "button-icon--foreground-secondary",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(255, 255, 255, 255),
                Theme.Light to Token.Color.Rgba(0, 0, 0, 255)
            )
        )

        object ButtonIconForegroundSupplemental : Color(
            name = "button-icon--foreground-supplemental",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(255, 255, 255, 255),
                Theme.Light to Token.Color.Rgba(0, 0, 0, 255)
            )
        )

        object ButtonIconForegroundTertiary : Color(
            name = "button-icon--foreground-tertiary",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(255, 255, 255, 255),
                Theme.Light to Token.Color.Rgba(0, 0, 0, 255)
            )
        )

        /**
         * On Light this is fully transparent (alpha 0), so no surface is drawn. Dark uses a
         * near-black at 179 of 255, about 70%.
         */
        object ButtonIconSurfaceBrand : Color(
            name = "button-icon--surface-brand",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(22, 22, 22, 179),
                Theme.Light to Token.Color.Rgba(0, 0, 0, 0)
            )
        )

        object ButtonIconSurfacePrimary : Color(
            name = "button-icon--surface-primary",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(255, 255, 255, 255),
                Theme.Light to Token.Color.Rgba(0, 0, 0, 255)
            )
        )

        /**
         * The ripple takes the colour opposite to the primary surface at alpha 77, about 30%, so
         * it stays visible over that surface.
         */
        object ButtonIconSurfacePrimaryRipple : Color(
            name = "button-icon--surface-primary-ripple",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(0, 0, 0, 77),
                Theme.Light to Token.Color.Rgba(255, 255, 255, 77)
            )
        )

        /**
         * The grey is the same in both themes and only opacity differs: 102 (40%) on Dark, 77
         * (30%) on Light.
         */
        object ButtonIconSurfaceSecondary : Color(
            name = "button-icon--surface-secondary",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(128, 128, 128, 102),
                Theme.Light to Token.Color.Rgba(128, 128, 128, 77)
            )
        )

        /**
         * Disabled keeps the secondary grey and lowers opacity to 51 (20%) on Dark and 26 (about
         * 10%) on Light.
         */
        object ButtonIconSurfaceSecondaryDisabled : Color(
            name = "button-icon--surface-secondary-disabled",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(128, 128, 128, 51),
                Theme.Light to Token.Color.Rgba(128, 128, 128, 26)
            )
        )

        object ButtonIconSurfaceSupplemental : Color(
            name = "button-icon--surface-supplemental",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(22, 22, 22, 179),
                Theme.Light to Token.Color.Rgba(0, 0, 0, 0)
            )
        )

        object ButtonIconSurfaceSupplementalDisabled : Color(
            name = "button-icon--surface-supplemental-disabled",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(22, 22, 22, 102),
                Theme.Light to Token.Color.Rgba(0, 0, 0, 0)
            )
        )

        /**
         * Transparent in both themes, so only ButtonIconSurfaceTertiaryRipple gives this surface
         * any colour.
         */
        object ButtonIconSurfaceTertiary : Color(
            name = "button-icon--surface-tertiary",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(0, 0, 0, 0),
                Theme.Light to Token.Color.Rgba(0, 0, 0, 0)
            )
        )

        object ButtonIconSurfaceSecondaryRipple : Color(
            name = "button-icon--surface-secondary-ripple",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(128, 128, 128, 77),
                Theme.Light to Token.Color.Rgba(128, 128, 128, 77)
            )
        )

        /**
         * This keeps the RGB of ButtonIconSurfacePrimary and sets alpha to 102, 40% of 255. Most
         * disabled tokens below follow the same rule.
         */
        object ButtonIconSurfacePrimaryDisabled : Color(
            name = "button-icon--surface-primary-disabled",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(255, 255, 255, 102),
                Theme.Light to Token.Color.Rgba(0, 0, 0, 102)
            )
        )

        object ButtonIconForegroundSupplementalDisabled : Color(
            name = "button-icon--foreground-supplemental-disabled",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(255, 255, 255, 102),
                Theme.Light to Token.Color.Rgba(0, 0, 0, 102)
            )
        )

        object ButtonSurfacePrimary : Color(
            name = "button--surface-primary",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(255, 255, 255, 255),
                Theme.Light to Token.Color.Rgba(0, 0, 0, 255)
            )
        )

        object ButtonIconBorderSupplementalDisabled : Color(
            name = "button-icon--border-supplemental-disabled",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(128, 128, 128, 102),
                Theme.Light to Token.Color.Rgba(128, 128, 128, 102)
            )
        )

        object ButtonIconSurfaceBrandRipple : Color(
            name = "button-icon--surface-brand-ripple",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(128, 128, 128, 77),
                Theme.Light to Token.Color.Rgba(128, 128, 128, 77)
            )
        )

        object ButtonIconStackedForegroundDisabled : Color(
            name = "button-icon-stacked--foreground-disabled",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(255, 255, 255, 102),
                Theme.Light to Token.Color.Rgba(0, 0, 0, 102)
            )
        )

        object ButtonIconSurfaceSupplementalRipple : Color(
            name = "button-icon--surface-supplemental-ripple",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(128, 128, 128, 77),
                Theme.Light to Token.Color.Rgba(128, 128, 128, 77)
            )
        )

        object ButtonIconSurfaceTertiaryRipple : Color(
            name = "button-icon--surface-tertiary-ripple",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(128, 128, 128, 77),
                Theme.Light to Token.Color.Rgba(128, 128, 128, 77)
            )
        )

        object ButtonIconForegroundSecondaryDisabled : Color(
            name = "button-icon--foreground-secondary-disabled",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(255, 255, 255, 102),
                Theme.Light to Token.Color.Rgba(0, 0, 0, 102)
            )
        )

        /**
         * The inverted black and white of ButtonIconForegroundPrimary, at 40% alpha.
         */
        object ButtonIconForegroundPrimaryDisabled : Color(
            name = "button-icon--foreground-primary-disabled",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(0, 0, 0, 102),
                Theme.Light to Token.Color.Rgba(255, 255, 255, 102)
            )
        )

        object ButtonIconSurfaceBrandDisabled : Color(
            name = "button-icon--surface-brand-disabled",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(22, 22, 22, 102),
                Theme.Light to Token.Color.Rgba(0, 0, 0, 0)
            )
        )

        object ButtonSurfaceBrandRipple : Color(
            name = "button--surface-brand-ripple",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(0, 0, 0, 77),
                Theme.Light to Token.Color.Rgba(255, 255, 255, 77)
            )
        )

        object ButtonIconForegroundTertiaryDisabled : Color(
            name = "button-icon--foreground-tertiary-disabled",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(255, 255, 255, 102),
                Theme.Light to Token.Color.Rgba(0, 0, 0, 102)
            )
        )

        /**
         * One opaque red for both themes. The disabled and pressed brand tokens below start from
         * these RGB values.
         */
        object ButtonSurfaceBrand : Color(
            name = "button--surface-brand",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(229, 9, 20, 255),
                Theme.Light to Token.Color.Rgba(229, 9, 20, 255)
            )
        )

        object ButtonSurfaceBrandDisabled : Color(
            name = "button--surface-brand-disabled",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(229, 9, 20, 102),
                Theme.Light to Token.Color.Rgba(229, 9, 20, 102)
            )
        )

        /**
         * Dark switches to a darker opaque red. Light keeps the brand red at alpha 179, about 70%,
         * so the background shows through.
         */
        object ButtonSurfaceBrandPressed : Color(
            name = "button--surface-brand-pressed",
            sample = Category.COMPONENT,
            buckets = mapOf(
                Theme.Dark to Token.Color.Rgba(153, 22, 29, 255),
                Theme.Light to Token.Color.Rgba(229, 9, 20, 179)
            )
        )
    }
}
