package com.netflix.hawkins.consumer.tokens

// Design tokens. Each Typography object is a text style token given by its token name,
// category, font family, weight, size and line height.
sealed class Token(val name: String) {

    /**
     * Objects here are plain singletons, not data classes, so two tokens with equal values stay
     * unequal; compare by identity or name. The sealed hierarchy lets a `when` over Typography be
     * exhaustive, so a new object breaks such `when`s without an else branch.
     */
    sealed class Typography(
        name: String,
        @JvmField val category: Category,
        val fontFamily: FontFamily,
        val weight: Int,
        val size: Int,
        val lineHeight: Int
    ) : Token(name) {
        /**
         * An empty companion still lets callers declare extension members on Typography.Companion,
         * such as lookups by name.
         */
        companion object {}
        /**
         * Names are kebab-case, and a double hyphen splits a component from its part. Body and
         * component line heights are 1.5 times the size, for example 14 gives 21 and 16 gives 24.
         */
        object ActionListItemTextDescription :
            Typography("action-list-item--text-description", Category.COMPONENT, FontFamily.NETFLIX_SANS, 400, 14, 21)
        object ActionListItemTextLabelSmall :
            Typography("action-list-item--text-label-small", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
        object BannerTextHeadline :
            Typography("banner--text-headline", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
        object BodySmall :
            Typography("body-small", Category.BODY, FontFamily.NETFLIX_SANS, 400, 14, 21)
        object BodySmallHeavy :
            Typography("body-small-heavy", Category.BODY, FontFamily.NETFLIX_SANS, 500, 14, 21)
        object BodyStandard :
            Typography("body-standard", Category.BODY, FontFamily.NETFLIX_SANS, 400, 16, 24)
        object BodyStandardHeavy :
            Typography("body-standard-heavy", Category.BODY, FontFamily.NETFLIX_SANS, 500, 16, 24)
        object ButtonText :
            Typography("button--text", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
        /**
         * Each deprecated button object repeats the values of a kept one: this one matches
         * ButtonText (500, 16, 24), its Large variant matches ButtonTextLarge (18, 27), and its
         * Small variant matches ButtonTextSmall (14, 21). Moving callers over changes the name
         * only, not the rendering.
         */
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextBrand :
            Typography("button--text-brand", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextBrandLarge :
            Typography("button--text-brand-large", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 18, 27)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextBrandSmall :
            Typography("button--text-brand-small", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)
        object ButtonTextLarge :
            Typography("button--text-large", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 18, 27)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextPrimary :
            Typography("button--text-primary", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextPrimaryLarge :
            Typography("button--text-primary-large", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 18, 27)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextPrimarySmall :
            Typography("button--text-primary-small", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextSecondary :
            Typography("button--text-secondary", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextSecondaryLarge :
            Typography("button--text-secondary-large", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 18, 27)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextSecondarySmall :
            Typography("button--text-secondary-small", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)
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
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextTertiary :
            Typography("button--text-tertiary", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextTertiaryLarge :
            Typography("button--text-tertiary-large", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 18, 27)
        @Deprecated("""Deprecated token, check new names here:"http://links.example/token-migration")""")
        object ButtonTextTertiarySmall :
            Typography("button--text-tertiary-small", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)
        object Caption :
            Typography("caption", Category.BODY, FontFamily.NETFLIX_SANS, 400, 12, 18)
        object CaptionHeavy :
            Typography("caption-heavy", Category.BODY, FontFamily.NETFLIX_SANS, 500, 12, 18)
        object CheckboxTextLabel :
            Typography("checkbox--text-label", Category.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)
        /**
         * 13 times 1.5 is 19.5, so the line height is rounded up to 20.
         */
        object CheckboxTextMessage :
            Typography("checkbox--text-message", Category.COMPONENT, FontFamily.NETFLIX_SANS, 400, 13, 20)
        object ChipText :
            Typography("chip--text", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)
        object ChipTextSmall :
            Typography("chip--text-small", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)
        /**
         * Heading sizes use a line height of 1.25 times the size, for example 44 gives 55, 40
         * gives 50 and 32 gives 40, tighter than body text.
         */
        object DisplayLarge :
            Typography("display-large", Category.HEADING, FontFamily.NETFLIX_SANS, 900, 44, 55)
        object DisplayStandard :
            Typography("display-standard", Category.HEADING, FontFamily.NETFLIX_SANS, 900, 40, 50)
        object HeaderLarge :
            Typography("header-large", Category.HEADING, FontFamily.NETFLIX_SANS, 900, 36, 45)
        object HeaderStandard :
            Typography("header-standard", Category.HEADING, FontFamily.NETFLIX_SANS, 700, 32, 40)
        /**
         * This has the same size, weight and line height as HeaderStandard but keeps COMPONENT as
         * its category. Its Small variant follows the heading ratio too (24 gives 30).
         */
        object InputPinCodeText :
            Typography("input-pin-code--text", Category.COMPONENT, FontFamily.NETFLIX_SANS, 700, 32, 40)
        object InputPinCodeTextMessage :
            Typography("input-pin-code--text-message", Category.COMPONENT, FontFamily.NETFLIX_SANS, 400, 13, 20)
        object InputPinCodeTextSmall :
            Typography("input-pin-code--text-small", Category.COMPONENT, FontFamily.NETFLIX_SANS, 500, 24, 30)
        object InputTextAreaTextFilled :
            Typography("input-text-area--text-filled", Category.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)

        /**
         * Category groups tokens only, and holds none of the style values.
         */
        enum class Category {
            HEADING,
            BODY,
            COMPONENT
        }

        /**
         * Every token uses this single family, so a new family means a new entry here before any
         * token can use it.
         */
        enum class FontFamily {
            NETFLIX_SANS
        }
    }
}
