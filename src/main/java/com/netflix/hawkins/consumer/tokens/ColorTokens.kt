/*
 * Defines a closed set of named color tokens, each a singleton object holding a string name, a
 * Category and a map from Theme to an Rgba value. A consumer takes a token object, reads name as
 * its key and looks up colors with a Theme to get the concrete color. Map lookup returns null for
 * a Theme that is missing from the map, but every token here fills in both Dark and Light. Because
 * ColorTokens and Color are both sealed, a when over Color subtypes can be exhaustive, and adding
 * a token means adding another object here. No token refers to another, so any shared values are
 * repeated as literals.
 */
package com.netflix.hawkins.consumer.tokens

/**
 * The name passes through Color's constructor to here, where it overrides the name that ColorToken
 * requires; within this file Color is the one subclass.
 */
public sealed class ColorTokens(public override val name: String) : ColorToken {

    // A color token with its category and its RGBA values for each theme.
    public sealed class Color(
        name: String,
        public val category: Category,
        override val colors: Map<Theme, Rgba>
    ) : ColorTokens(name) {

        /**
         * Every channel is zero in both themes; with the fourth Rgba argument at zero, the first
         * three have no visible effect when composited.
         */
        public object Transparent : Color(
            name = "transparent",
            category = Category.FOUNDATIONAL,
            colors = mapOf(
                Theme.Dark to Rgba(0, 0, 0, 0),
                Theme.Light to Rgba(0, 0, 0, 0)
            )
        )

        /**
         * The t-suffix matches the fourth value divided by 255: 204/255 = 0.80 here. Likewise 179
         * gives 0.70, 77 about 0.30, 102 gives 0.40 and 51 gives 0.20 in the other T tokens, so a
         * name and its number have to be edited together to stay in step.
         */
        public object WhiteT80 : Color(
            name = "white-t80",
            category = Category.FOUNDATIONAL,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 204),
                Theme.Light to Rgba(255, 255, 255, 204)
            )
        )

        public object WhiteT70 : Color(
            name = "white-t70",
            category = Category.FOUNDATIONAL,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 179),
                Theme.Light to Rgba(255, 255, 255, 179)
            )
        )

        public object WhiteT30 : Color(
            name = "white-t30",
            category = Category.FOUNDATIONAL,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 77),
                Theme.Light to Rgba(255, 255, 255, 77)
            )
        )

        public object White : Color(
            name = "white",
            category = Category.FOUNDATIONAL,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(255, 255, 255, 255)
            )
        )

        public object BlackT40 : Color(
            name = "black-t40",
            category = Category.FOUNDATIONAL,
            colors = mapOf(
                Theme.Dark to Rgba(0, 0, 0, 102),
                Theme.Light to Rgba(0, 0, 0, 102)
            )
        )

        public object BlackT20 : Color(
            name = "black-t20",
            category = Category.FOUNDATIONAL,
            colors = mapOf(
                Theme.Dark to Rgba(0, 0, 0, 51),
                Theme.Light to Rgba(0, 0, 0, 51)
            )
        )

        /**
         * Like every FOUNDATIONAL token in this file, Pink400 has the same value for Dark and
         * Light, so switching theme never changes it.
         */
        public object Pink400 : Color(
            name = "pink-400",
            category = Category.FOUNDATIONAL,
            colors = mapOf(
                Theme.Dark to Rgba(231, 80, 148, 255),
                Theme.Light to Rgba(231, 80, 148, 255)
            )
        )

        /**
         * Flips with theme: opaque white on Dark, opaque black on Light. SheetForeground,
         * TextLinkForegroundPrimary and ActionListItemForeground repeat this exact pair as
         * separate literals, so editing one does not update the others.
         */
        public object SurfaceHighlight : Color(
            name = "surface-highlight",
            category = Category.SURFACE,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)
            )
        )

        /**
         * The same mid-gray 128 is used in both themes, and only the fourth value changes: 51
         * (20%) on Dark and 26 (about 10%) on Light.
         */
        public object SurfaceHighlightDim : Color(
            name = "surface-highlight-dim",
            category = Category.SURFACE,
            colors = mapOf(
                Theme.Dark to Rgba(128, 128, 128, 51),
                Theme.Light to Rgba(128, 128, 128, 26)
            )
        )

        /**
         * The opacity runs the other way from SurfaceHighlightDim: 51 on Dark but 102 (40%) on
         * Light, so the Light border is the more opaque one.
         */
        public object BorderDim : Color(
            name = "border-dim",
            category = Category.BORDER,
            colors = mapOf(
                Theme.Dark to Rgba(128, 128, 128, 51),
                Theme.Light to Rgba(128, 128, 128, 102)
            )
        )

        /**
         * Every name with a double hyphen in this file belongs to Category.COMPONENT, and every
         * COMPONENT token has one. This gray at 102 equals BorderDim's Light value but is held
         * fixed for both themes.
         */
        public object ButtonBorderSupplementalDisabled : Color(
            name = "button--border-supplemental-disabled",
            category = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(128, 128, 128, 102),
                Theme.Light to Rgba(128, 128, 128, 102)
            )
        )

        /**
         * This is the inverse of SurfaceHighlight: opaque black on Dark and opaque white on Light.
         */
        public object Surface : Color(
            name = "surface",
            category = Category.SURFACE,
            colors = mapOf(
                Theme.Dark to Rgba(0, 0, 0, 255),
                Theme.Light to Rgba(255, 255, 255, 255)
            )
        )

        /**
         * Black in both themes; only the opacity differs, 179 (70%) on Dark against 102 (40%) on
         * Light.
         */
        public object SurfaceOverlay : Color(
            name = "surface-overlay",
            category = Category.SURFACE,
            colors = mapOf(
                Theme.Dark to Rgba(0, 0, 0, 179),
                Theme.Light to Rgba(0, 0, 0, 102)
            )
        )

        public object SurfaceLow : Color(
            name = "surface-low",
            category = Category.SURFACE,
            colors = mapOf(
                Theme.Dark to Rgba(22, 22, 22, 255),
                Theme.Light to Rgba(242, 242, 242, 255)
            )
        )

        /**
         * The surfaces step away from Surface in opposite directions: Dark rises 0 → 22 → 35,
         * while Light falls 255 → 242 → 229.
         */
        public object SurfaceMid : Color(
            name = "surface-mid",
            category = Category.SURFACE,
            colors = mapOf(
                Theme.Dark to Rgba(35, 35, 35, 255),
                Theme.Light to Rgba(229, 229, 229, 255)
            )
        )

        /**
         * An opaque brand red shared by both themes, unlike the other SURFACE tokens, most of
         * which change with theme.
         */
        public object SurfaceProductBrand : Color(
            name = "surface-product-brand",
            category = Category.SURFACE,
            colors = mapOf(
                Theme.Dark to Rgba(229, 9, 20, 255),
                Theme.Light to Rgba(229, 9, 20, 255)
            )
        )

        public object SurfaceSystemSuccess : Color(
            name = "surface-system-success",
            category = Category.SURFACE,
            colors = mapOf(
                Theme.Dark to Rgba(43, 184, 113, 255),
                Theme.Light to Rgba(43, 184, 113, 255)
            )
        )

        public object SheetForeground : Color(
            name = "sheet--foreground",
            category = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)
            )
        )

        public object TextLinkForegroundSecondary : Color(
            name = "text-link--foreground-secondary",
            category = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(68, 142, 244, 255),
                Theme.Light to Rgba(29, 99, 196, 255)
            )
        )

        public object TextLinkForegroundPrimary : Color(
            name = "text-link--foreground-primary",
            category = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)
            )
        )

        public object TextLinkForegroundPrimaryDisabled : Color(
            name = "text-link--foreground-primary-disabled",
            category = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 102),
                Theme.Light to Rgba(0, 0, 0, 102)
            )
        )

        /**
         * The disabled values reuse other link colors: Dark's 29,82,157 is the Light pressed
         * value, and Light's 68,142,244 is the Dark base value.
         */
        public object TextLinkForegroundSecondaryDisabled : Color(
            name = "text-link--foreground-secondary-disabled",
            category = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(29, 82, 157, 255),
                Theme.Light to Rgba(68, 142, 244, 255)
            )
        )

        /**
         * Pressed moves away from the base in opposite directions: on Dark, 105,168,255 is lighter
         * than 68,142,244; on Light, 29,82,157 is darker than 29,99,196.
         */
        public object TextLinkForegroundSecondaryPressed : Color(
            name = "text-link--foreground-secondary-pressed",
            category = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(105, 168, 255, 255),
                Theme.Light to Rgba(29, 82, 157, 255)
            )
        )

        /**
         * Keeps the base color of TextLinkForegroundPrimary and lowers the fourth value to 179
         * (70%), while the disabled variant drops it further to 102 (40%).
         */
        public object TextLinkForegroundPrimaryPressed : Color(
            name = "text-link--foreground-primary-pressed",
            category = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(255, 255, 255, 179),
                Theme.Light to Rgba(0, 0, 0, 179)
            )
        )

        /**
         * Black in both themes, unlike the foreground tokens here that flip with theme; it pairs
         * with TooltipSurface, which stays light gray in both.
         */
        public object TooltipForeground : Color(
            name = "tooltip--foreground",
            category = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(0, 0, 0, 255),
                Theme.Light to Rgba(0, 0, 0, 255)
            )
        )

        /**
         * Dark's 242 equals SurfaceLow's Light value, and Light's 229 equals SurfaceMid's Light
         * value, each copied as a literal.
         */
        public object TooltipSurface : Color(
            name = "tooltip--surface",
            category = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(242, 242, 242, 255),
                Theme.Light to Rgba(229, 229, 229, 255)
            )
        )

        public object ActionListItemForeground : Color(
            name = "action-list-item--foreground",
            category = Category.COMPONENT,
            colors =
            mapOf(
                Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)
            )
        )

        /**
         * Dark's 35 matches SurfaceMid on Dark, and Light's opaque white matches Surface on Light;
         * both are literal copies.
         */
        public object ActionListItemSurface : Color(
            name = "action-list-item--surface",
            category = Category.COMPONENT,
            colors = mapOf(
                Theme.Dark to Rgba(35, 35, 35, 255),
                Theme.Light to Rgba(255, 255, 255, 255)
            )
        )

        /**
         * Enum order fixes each constant's ordinal, so inserting a constant ahead of others shifts
         * the ordinal of every later one for any code that relies on ordinals.
         */
        public enum class Category {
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

    }
}
