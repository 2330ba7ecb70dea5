/*
 * Builds the values a button draws with from design tokens. HawkinsThemeDefaults.metrics fills a
 * Metrics from the caller's Colors, Dimensions and Typography, and builds any part left null from
 * tokens: colors from three token sets for the current theme, dimensions from dimension tokens,
 * and typography from the three button text tokens. Only the colors depend on the theme, so a
 * switch between Dark and Light changes them while dimensions and type stay the same. Button is a
 * separate holder of the same paddings, radius and spacing as Dimensions, without the border
 * width, and metrics does not read it.
 */
package com.netflix.hawkins.consumer.tokens.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.DesignToken
import com.netflix.hawkins.consumer.tokens.NeutralTokenSet.TokenSet
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.diff
import com.netflix.hawkins.consumer.tokens.text.toTextStyle

/**
 * Component tokens resolved to Compose values: a custom set of button dimensions, and the
 * [Metrics] (colors, dimensions, typography) a button takes from the theme.
 */
class HawkinsTokens(val button: Button) {

    /**
     * Nine dimensions held by HawkinsTokens; they match the fields of Dimensions one for one,
     * except that no border width is kept.
     */
    class Button(
        val smallTopPadding: Dp,
        val smallBottomPadding: Dp,
        val standardTopPadding: Dp,
        val standardBottomPadding: Dp,
        val largeTopPadding: Dp,
        val largeBottomPadding: Dp,
        val horizontalPadding: Dp,
        val cornerRadius: Dp,
        val iconSpacing: Dp,
    )

    /**
     * The three parts that metrics returns; each is either the caller's own or one built from
     * tokens, independently of the other two.
     */
    class Metrics(val colors: Colors, val dimensions: Dimensions, val typography: Typography)

    /** Container, content and ripple colors of each button type, enabled and disabled. */
    class Colors(
        val primaryBackground: Color,
        val primaryForeground: Color,
        val primaryDisabledBackground: Color,
        val primaryDisabledForeground: Color,
        val primaryRipple: Color,
        val secondaryBackground: Color,
        val secondaryForeground: Color,
        val secondaryDisabledBackground: Color,
        val secondaryDisabledForeground: Color,
        val secondaryRipple: Color,
        val tertiaryBackground: Color,
        val tertiaryForeground: Color,
        val tertiaryDisabledForeground: Color,
        val tertiaryRipple: Color,
        val supplementalBackground: Color,
        val supplementalForeground: Color,
        val supplementalDisabledBackground: Color,
        val supplementalDisabledForeground: Color,
        val supplementalRipple: Color,
        val supplementalBorder: Color,
        val supplementalDisabledBorder: Color,
        val brandBackground: Color,
        val brandForeground: Color,
        val brandDisabledBackground: Color,
        val brandDisabledForeground: Color,
        val brandRipple: Color,
    )

    /**
     * Top and bottom paddings for the three button sizes, plus horizontal padding, corner radius,
     * icon-to-text spacing and border width, each a token's metric value taken as dp.
     */
    class Dimensions(
        val buttonSmallTopPadding: Dp,
        val buttonSmallBottomPadding: Dp,
        val buttonStandardTopPadding: Dp,
        val buttonStandardBottomPadding: Dp,
        val buttonLargeTopPadding: Dp,
        val buttonLargeBottomPadding: Dp,
        val buttonHorizontalPadding: Dp,
        val buttonCornerRadius: Dp,
        val buttonIconSpacing: Dp,
        val borderWidth: Dp,
    )

    /**
     * Text styles for small, standard and large buttons, in that constructor order.
     */
    class Typography(val buttonSmall: TextStyle, val buttonStandard: TextStyle, val buttonLarge: TextStyle)
}

/** The button metrics of the current theme; each part given replaces the theme's own. */
object HawkinsThemeDefaults {

    /**
     * Composable because it reads the theme from the composition. A non-null part is used as
     * given, so passing only colors keeps the caller's colors while dimensions and typography
     * still come from tokens. Nothing is cached: every call with a null part builds that part
     * afresh, and each toTextStyle call makes new TextStyle objects.
     */
    @Composable
    fun metrics(
        colors: HawkinsTokens.Colors?,
        dimensions: HawkinsTokens.Dimensions?,
        typography: HawkinsTokens.Typography?,
    ): HawkinsTokens.Metrics {
        // The theme is read even when colors are passed in, but only colors(theme) uses it.
        val theme = TypographyTokens.getThemeLocal().current
        return HawkinsTokens.Metrics(
            colors ?: colors(theme),
            dimensions ?: dimensions(),
            typography ?: HawkinsTokens.Typography(
                Token.Typography.ButtonTextSmall.toTextStyle(),
                Token.Typography.ButtonText.toTextStyle(),
                Token.Typography.ButtonTextLarge.toTextStyle(),
            ),
        )
    }

    /**
     * Resolves each of the 26 colors for one theme with resolveColor. Every foreground and border
     * comes from diff.set. The primary background and the brand background, disabled background
     * and ripple come from Token.Color, and the remaining surfaces come from TokenSet. Tertiary
     * has no disabled background field, so no token is read for it.
     */
    private fun colors(theme: Theme) = HawkinsTokens.Colors(
        primaryBackground = resolveColor(Token.Color.ButtonSurfacePrimary, theme),
        primaryForeground = resolveColor(diff.set.ButtonForegroundPrimary, theme),
        primaryDisabledBackground = resolveColor(TokenSet.ButtonSurfacePrimaryDisabled, theme),
        primaryDisabledForeground = resolveColor(diff.set.ButtonForegroundPrimaryDisabled, theme),
        primaryRipple = resolveColor(TokenSet.ButtonSurfacePrimaryRipple, theme),
        secondaryBackground = resolveColor(TokenSet.ButtonSurfaceSecondary, theme),
        secondaryForeground = resolveColor(diff.set.ButtonForegroundSecondary, theme),
        secondaryDisabledBackground = resolveColor(TokenSet.ButtonSurfaceSecondaryDisabled, theme),
        secondaryDisabledForeground = resolveColor(diff.set.ButtonForegroundSecondaryDisabled, theme),
        secondaryRipple = resolveColor(TokenSet.ButtonSurfaceSecondaryRipple, theme),
        tertiaryBackground = resolveColor(TokenSet.ButtonSurfaceTertiary, theme),
        tertiaryForeground = resolveColor(diff.set.ButtonForegroundTertiary, theme),
        tertiaryDisabledForeground = resolveColor(diff.set.ButtonForegroundTertiaryDisabled, theme),
        tertiaryRipple = resolveColor(TokenSet.ButtonSurfaceTertiaryRipple, theme),
        supplementalBackground = resolveColor(TokenSet.ButtonSurfaceSupplemental, theme),
        supplementalForeground = resolveColor(diff.set.ButtonForegroundSupplemental, theme),
        supplementalDisabledBackground = resolveColor(TokenSet.ButtonSurfaceSupplementalDisabled, theme),
        supplementalDisabledForeground = resolveColor(diff.set.ButtonForegroundSupplementalDisabled, theme),
        supplementalRipple = resolveColor(TokenSet.ButtonSurfaceSupplementalRipple, theme),
        supplementalBorder = resolveColor(diff.set.ButtonBorderSupplemental, theme),
        supplementalDisabledBorder = resolveColor(diff.set.ButtonBorderSupplementalDisabled, theme),
        brandBackground = resolveColor(Token.Color.ButtonSurfaceBrand, theme),
        brandForeground = resolveColor(diff.set.ButtonForegroundBrand, theme),
        brandDisabledBackground = resolveColor(Token.Color.ButtonSurfaceBrandDisabled, theme),
        brandDisabledForeground = resolveColor(diff.set.ButtonForegroundBrandDisabled, theme),
        brandRipple = resolveColor(Token.Color.ButtonSurfaceBrandRipple, theme),
    )

    /**
     * Takes no theme: each value is the token's metricValue() read as dp, so it is the same in
     * Dark and Light; a metric value of 12 gives 12.dp on every screen.
     */
    private fun dimensions() = HawkinsTokens.Dimensions(
        buttonSmallTopPadding = DesignToken.Dimension.ButtonSpaceTopSmall.metricValue().dp,
        buttonSmallBottomPadding = DesignToken.Dimension.ButtonSpaceBottomSmall.metricValue().dp,
        buttonStandardTopPadding = DesignToken.Dimension.ButtonSpaceTop.metricValue().dp,
        buttonStandardBottomPadding = DesignToken.Dimension.ButtonSpaceBottom.metricValue().dp,
        buttonLargeTopPadding = DesignToken.Dimension.ButtonSpaceTopLarge.metricValue().dp,
        buttonLargeBottomPadding = DesignToken.Dimension.ButtonSpaceBottomLarge.metricValue().dp,
        buttonHorizontalPadding = DesignToken.Dimension.ButtonSpaceHorizontal.metricValue().dp,
        buttonCornerRadius = DesignToken.Dimension.ButtonBorderRadius.metricValue().dp,
        buttonIconSpacing = DesignToken.Dimension.ButtonSpaceBetweenIconText.metricValue().dp,
        borderWidth = DesignToken.Dimension.ButtonBorderWidth.metricValue().dp,
    )
}
