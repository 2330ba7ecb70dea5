/*
 * Defines a closed set of design tokens. Each token is a singleton with a string name plus fixed
 * data. Dimension tokens pair a kebab-case name and a category with an integer metric, which is
 * read back through metricValue(). Typography tokens pair a name with a text category, a font
 * family and three integer metrics. Because both branches are sealed, a when over DesignToken or
 * Dimension with no else branch must be exhaustive, so adding a token object makes such
 * expressions fail to compile until they cover it. All values are immutable vals set when each
 * object initializes, so no call order is needed.
 */
package com.netflix.hawkins.consumer.tokens

// Design tokens: named dimension tokens and typography tokens.
sealed class DesignToken(val name: String) {
    /**
     * Only name and category are public here. The font family, size, line height and spacing are
     * private to this class.
     */
    sealed class Typography(
        name: String,
        val category: TextCategory,
        private val fontFamily: FontFamily,
        private val size: Int,
        private val lineHeight: Int,
        private val spacing: Int
    ) : DesignToken(name)
    {

        /**
         * An empty companion lets code elsewhere add extension members that are called as
         * Typography.something.
         */
        companion object;

        enum class TextCategory {
            HEADING,
            BODY,
            COMPONENT
        }

        enum class FontFamily {
            NETFLIX_SANS
        }
    }

    /**
     * metric is private, so metricValue() is the only read path. It is a plain Int, and this code
     * attaches no unit to it.
     */
    sealed class Dimension(name: String, val category: Category, private val metric: Int): DesignToken(name) {

        /**
         * Same role as the Typography companion: it is a target for extension members reached as
         * Dimension.something.
         */
        companion object

        /**
         * Returns the constructor argument unchanged, so ButtonSpaceHorizontal.metricValue() gives
         * 16.
         */
        fun metricValue(): Int {
            return metric;
        }

        /**
         * Every Dimension object declared below passes COMPONENT, so filtering these tokens by
         * category does not separate them.
         */
        enum class Category {
            FOUNDATIONAL,
            COMPONENT,
            BORDERRADIUS,
        }

        /**
         * Each name string is a component prefix, a double hyphen, then the property in kebab
         * case. Nothing checks that the strings are unique or that they match the Kotlin object
         * name.
         */
        object ButtonBorderRadius: Dimension("button--border-radius", Category.COMPONENT, 4,)
        object ButtonBorderWidth: Dimension("button--border-width", Category.COMPONENT, 1,)
        object ButtonIconBorderRadius: Dimension("button-icon--border-radius", Category.COMPONENT, 9999,)
        object ButtonIconBorderWidth: Dimension("button-icon--border-width", Category.COMPONENT, 1,)
        object ButtonSpaceBetweenIconText: Dimension("button--space-between-icon-text", Category.COMPONENT, 8,)
        object ButtonIconSpace: Dimension("button-icon--space", Category.COMPONENT, 8,)
        /**
         * Default button padding. The size variants further down move it both ways: top is 5, 8
         * and 10 for small, default and large, and bottom is 6, 8 and 11. The vertical totals are
         * therefore 11, 16 and 21.
         */
        object ButtonSpaceTop: Dimension("button--space-top", Category.COMPONENT, 8,)
        object ButtonSpaceBottom: Dimension("button--space-bottom", Category.COMPONENT, 8,)
        object ButtonSpaceHorizontal: Dimension("button--space-horizontal", Category.COMPONENT, 16,)
        object CheckboxSpaceBetweenText: Dimension("checkbox--space-between-text", Category.COMPONENT, 4,)
        object CheckboxSpaceBetweenValidationIconMessage: Dimension("checkbox--space-between-validation-icon-message", Category.COMPONENT, 4,)
        object CheckboxSpaceTextTop: Dimension("checkbox--space-text-top", Category.COMPONENT, 10,)
        object InputBorderRadius: Dimension("input--border-radius", Category.COMPONENT, 4,)
        object InputBorderWidth: Dimension("input--border-width", Category.COMPONENT, 1,)
        object InputSpaceBetweenIconText: Dimension("input--space-between-icon-text", Category.COMPONENT, 8,)
        object InputSpaceBetweenValidationIconMessage: Dimension("input--space-between-validation-icon-message", Category.COMPONENT, 4,)
        object InputSpaceValidationTop: Dimension("input--space-validation-top", Category.COMPONENT, 6,)
        /**
         * Inputs follow the same size pattern: horizontal space is 20 by default and 16 when
         * small.
         */
        object InputSpaceHorizontal: Dimension("input--space-horizontal", Category.COMPONENT, 20,)
        object InputSpaceHorizontalSmall: Dimension("input--space-horizontal-small", Category.COMPONENT, 16,)
        /**
         * Filled vertical space is half the plain value. InputSpaceVertical is 16 against 8 here,
         * and the small pair is 12 against 4.
         */
        object InputSpaceVerticalFilled: Dimension("input--space-vertical-filled", Category.COMPONENT, 8,)
        object InputSpaceVerticalFilledSmall: Dimension("input--space-vertical-filled-small", Category.COMPONENT, 4,)
        /**
         * The copy-link input declares only a border radius, equal to the other input radii of 4.
         */
        object InputCopyLinkBorderRadius: Dimension("input-copy-link--border-radius", Category.COMPONENT, 4,)
        object InputPhoneNumberBorderRadius: Dimension("input-phone-number--border-radius", Category.COMPONENT, 4,)
        object InputPhoneNumberBorderWidth: Dimension("input-phone-number--border-width", Category.COMPONENT, 1,)
        object InputPhoneNumberSpaceBetweenValidationIconMessage: Dimension("input-phone-number--space-between-validation-icon-message", Category.COMPONENT, 4,)
        object InputPhoneNumberSpaceValidationTop: Dimension("input-phone-number--space-validation-top", Category.COMPONENT, 6,)
        object InputPhoneNumberSpaceVerticalFilled: Dimension("input-phone-number--space-vertical-filled", Category.COMPONENT, 8,)
        object InputPhoneNumberSpaceVerticalFilledSmall: Dimension("input-phone-number--space-vertical-filled-small", Category.COMPONENT, 4,)
        object InputSpaceVertical: Dimension("input--space-vertical", Category.COMPONENT, 16,)
        object InputSpaceVerticalSmall: Dimension("input--space-vertical-small", Category.COMPONENT, 12,)
        object InputPhoneNumberSpaceVertical: Dimension("input-phone-number--space-vertical", Category.COMPONENT, 16,)
        object InputPhoneNumberSpaceVerticalSmall: Dimension("input-phone-number--space-vertical-small", Category.COMPONENT, 12,)
        object InputPhoneNumberSpaceHorizontal: Dimension("input-phone-number--space-horizontal", Category.COMPONENT, 20,)
        object InputPhoneNumberSpaceHorizontalSmall: Dimension("input-phone-number--space-horizontal-small", Category.COMPONENT, 16,)
        object InputTextAreaBorderRadius: Dimension("input-text-area--border-radius", Category.COMPONENT, 4,)
        object InputTextAreaBorderWidth: Dimension("input-text-area--border-width", Category.COMPONENT, 1,)
        object InputTextAreaSpaceBetweenValidationIconMessage: Dimension("input-text-area--space-between-validation-icon-message", Category.COMPONENT, 4,)
        object InputTextAreaSpaceValidationTop: Dimension("input-text-area--space-validation-top", Category.COMPONENT, 6,)
        /**
         * The validation-icon vertical offset is 2 for the plain, phone-number and text-area
         * inputs alike.
         */
        object InputPhoneNumberSpaceValidationIconVertical: Dimension("input-phone-number--space-validation-icon-vertical", Category.COMPONENT, 2,)
        object InputSpaceValidationIconVertical: Dimension("input--space-validation-icon-vertical", Category.COMPONENT, 2,)
        object InputTextAreaSpaceVertical: Dimension("input-text-area--space-vertical", Category.COMPONENT, 16,)
        object InputTextAreaSpaceVerticalFilled: Dimension("input-text-area--space-vertical-filled", Category.COMPONENT, 8,)
        object InputTextAreaSpaceHorizontal: Dimension("input-text-area--space-horizontal", Category.COMPONENT, 20,)
        object InputTextAreaSpaceValidationIconVertical: Dimension("input-text-area--space-validation-icon-vertical", Category.COMPONENT, 2,)
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonBorderRadiusLarge: Dimension("button--border-radius-large", Category.COMPONENT, 4,)
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object ButtonBorderRadiusSmall: Dimension("button--border-radius-small", Category.COMPONENT, 4,)
        /**
         * Unlike the padding tokens, the icon border radius does not change with size: default,
         * large and small all hold 9999.
         */
        object ButtonIconBorderRadiusLarge: Dimension("button-icon--border-radius-large", Category.COMPONENT, 9999,)
        object ButtonIconBorderRadiusSmall: Dimension("button-icon--border-radius-small", Category.COMPONENT, 9999,)
        object ButtonIconSpaceLarge: Dimension("button-icon--space-large", Category.COMPONENT, 12,)
        object ButtonIconSpaceSmall: Dimension("button-icon--space-small", Category.COMPONENT, 8,)
        object ButtonSpaceBottomLarge: Dimension("button--space-bottom-large", Category.COMPONENT, 11,)
        object ButtonSpaceBottomSmall: Dimension("button--space-bottom-small", Category.COMPONENT, 6,)
        object ButtonSpaceHorizontalLarge: Dimension("button--space-horizontal-large", Category.COMPONENT, 20,)
        object ButtonSpaceHorizontalSmall: Dimension("button--space-horizontal-small", Category.COMPONENT, 12,)
        object ButtonSpaceTopLarge: Dimension("button--space-top-large", Category.COMPONENT, 10,)
        object ButtonSpaceTopSmall: Dimension("button--space-top-small", Category.COMPONENT, 5,)
        /**
         * Both accessory-text tokens are deprecated and have different values, 8 here and 12 for
         * the text area, so each caller's replacement must be checked on its own.
         */
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object InputPhoneNumberSpaceBetweenAccessoryText: Dimension("input-phone-number--space-between-accessory-text", Category.COMPONENT, 8,)
        @Deprecated("Deprecated token, check new names here:\"http://docs.example/token-migration\")")
        object InputTextAreaSpaceBetweenAccessoryText: Dimension("input-text-area--space-between-accessory-text", Category.COMPONENT, 12,)
    }
}
