package com.netflix.hawkins.consumer.tokens

/**
 * Base type for design tokens. Typography is the only kind declared here and the only subclass of
 * it.
 */
public abstract class Token {

    /** Text style tokens: style name, category, font family, font weight, font size and line height. */
    public sealed class Typography(
        public val name: String,
        public val category: Category,
        public val fontFamily: FontFamily,
        public val weight: Int,
        public val size: Int,
        public val lineHeight: Int,
    ) : Token() {

        /**
         * Only one family is listed. Adding one makes exhaustive `when` expressions over this enum
         * fail to compile until they handle it.
         */
        public enum class FontFamily {
            NETFLIX_SANS;
        }

        /**
         * Sealed-style grouping. Adding a value breaks exhaustive `when` expressions over
         * Category, just as with FontFamily.
         */
        public enum class Category {
            HEADING,
            BODY,
            COMPONENT,
        }

        /**
         * Every style is a distinct object. Typography does not override equals, so two styles
         * with identical values never compare equal. Match on the object or its name, not on its
         * metrics.
         */
        public object LegalHeavy : Typography(
            name = "legal-heavy",
            category = Category.BODY,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 500,
            size = 13,
            lineHeight = 20,
        )

        public object Legal : Typography(
            name = "legal",
            category = Category.BODY,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 13,
            lineHeight = 20,
        )

        /**
         * In every style here, a "-heavy" name goes with weight 500 and its plain twin uses 400.
         * Size and line height stay the same.
         */
        public object TooltipTextHeavy : Typography(
            name = "tooltip--text-heavy",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 500,
            size = 14,
            lineHeight = 21,
        )

        public object TooltipText : Typography(
            name = "tooltip--text",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 14,
            lineHeight = 21,
        )

        /**
         * Same metrics as TextLinkText. Only the name differs, so the pressed state does not
         * change the text layout.
         */
        public object TextLinkTextPressed : Typography(
            name = "text-link--text-pressed",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 16,
            lineHeight = 24,
        )

        public object TextLinkText : Typography(
            name = "text-link--text",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 16,
            lineHeight = 24,
        )

        /**
         * The filled label drops from 16/24 to 12/18. The ratio stays 1.5, as in most styles here
         * (16 × 1.5 = 24, 14 × 1.5 = 21).
         */
        public object InputTextAreaTextLabelFilled : Typography(
            name = "input-text-area--text-label-filled",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 12,
            lineHeight = 18,
        )

        public object InputTextAreaTextLabel : Typography(
            name = "input-text-area--text-label",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 16,
            lineHeight = 24,
        )

        /**
         * Headline styles use a tighter ratio of 1.25 (24 × 1.25 = 30, 28 × 1.25 = 35). The
         * 13-size styles round 19.5 up to 20.
         */
        public object ModalTextHeadline : Typography(
            name = "modal--text-headline",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 500,
            size = 24,
            lineHeight = 30,
        )

        public object ModalTextBody : Typography(
            name = "modal--text-body",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 16,
            lineHeight = 24,
        )

        public object InputTextAreaTextMessage : Typography(
            name = "input-text-area--text-message",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 13,
            lineHeight = 20,
        )

        public object InputTextLabelFilled : Typography(
            name = "input--text-label-filled",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 12,
            lineHeight = 18,
        )

        public object InputTextLabel : Typography(
            name = "input--text-label",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 16,
            lineHeight = 24,
        )

        public object InputTextFilled : Typography(
            name = "input--text-filled",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 16,
            lineHeight = 24,
        )

        /**
         * Its values equal ModalTextHeadline, TitleLargeHeavy and SubheaderStandardHeavy. Only
         * name and category tell them apart.
         */
        public object SheetTextHeadline : Typography(
            name = "sheet--text-headline",
            category = Category.COMPONENT,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 500,
            size = 24,
            lineHeight = 30,
        )

        public object TitleHeavy : Typography(
            name = "title-heavy",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 500,
            size = 20,
            lineHeight = 30,
        )

        public object Title : Typography(
            name = "title",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 20,
            lineHeight = 30,
        )

        public object SubtitleHeavy : Typography(
            name = "subtitle-heavy",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 500,
            size = 18,
            lineHeight = 27,
        )

        /**
         * This is the only style with weight 700 and the largest size, 28.
         */
        public object SubheaderLarge : Typography(
            name = "subheader-large",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 700,
            size = 28,
            lineHeight = 35,
        )

        public object TitleLargeHeavy : Typography(
            name = "title-large-heavy",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 500,
            size = 24,
            lineHeight = 30,
        )

        public object SubheaderStandardHeavy : Typography(
            name = "subheader-standard-heavy",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 500,
            size = 24,
            lineHeight = 30,
        )

        public object SubheaderStandard : Typography(
            name = "subheader-standard",
            category = Category.HEADING,
            fontFamily = FontFamily.NETFLIX_SANS,
            weight = 400,
            size = 24,
            lineHeight = 30,
        )
    }
}
