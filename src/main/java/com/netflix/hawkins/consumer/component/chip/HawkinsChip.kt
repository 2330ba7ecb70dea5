/*
 * Renders a selectable chip. HawkinsChip turns enabled and selected into a pair of color tokens,
 * resolves them against the theme and animates them. From which of content, text and icon are
 * present, it decides whether the chip is a fixed square or a pill that grows with its content. It
 * wraps a Material3 Surface in local overrides for touch-target size and ripple, then hands every
 * derived value to ChipRow, which draws the optional border, the padding and up to three slots in
 * a Row. ContentIcon and ContentImage draw the leading graphic and are reached only through
 * ChipRow's type checks on Graphic.
 */
package com.netflix.hawkins.consumer.component.chip

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.listitem.BorderStyle
import com.netflix.hawkins.consumer.component.listitem.Graphic
import com.netflix.hawkins.consumer.component.ripple.RippleColorSet
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.NeutralTokenSet.TokenSet
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.nfgsdk.R

/**
 * Selectable component that can show leading content, text and a trailing icon.
 * With no content, text or icon it shows a close icon.
 *
 * @param onClick The action to perform when the component is clicked
 * @param modifier The modifier to apply to this layout
 * @param theme The theme for this component
 * @param size The size to apply to this component
 * @param style The style of border to apply to this component: border or borderless
 * @param enabled Picks the enabled or disabled colors of this component
 * @param selected Whether or not this component is selected
 * @param content The optional leading content to display in this component
 * @param icon The optional trailing icon to display in this component
 * @param text The optional text to display in this component
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun HawkinsChip(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: Theme = TypographyTokens.getThemeLocal().current,
    size: ChipSize = ChipSize.Standard,
    style: BorderStyle = BorderStyle.Borderless,
    enabled: Boolean = true,
    selected: Boolean = false,
    content: Graphic? = null,
    icon: HawkinsIcon? = null,
    text: String? = null
) {
    // Each of the four enabled/selected combinations maps to one surface and foreground token
    // pair; for example, enabled=false and selected=true gives the SelectedDisabled pair. The
    // enabled, unselected foreground comes from TokenSet rather than Token.Color.
    val (backgroundToken, foregroundToken) = if (enabled && selected) {
        Token.Color.ChipSurfaceSelected to Token.Color.ChipForegroundSelected
    } else if (enabled) {
        Token.Color.ChipSurface to TokenSet.ChipForeground
    } else if (selected) {
        Token.Color.ChipSurfaceSelectedDisabled to Token.Color.ChipForegroundSelectedDisabled
    } else {
        Token.Color.ChipSurfaceDisabled to Token.Color.ChipForegroundDisabled
    }

    // Whenever the resolved target changes, the color fades linearly over 150 ms. On first
    // composition it starts at the target, so a chip does not fade in when first shown.
    val foregroundColor by animateColorAsState(
        targetValue = resolveColor(foregroundToken, theme),
        animationSpec = tween(durationMillis = 150, easing = LinearEasing),
        label = "Selected state fade in foreground"
    )

    val backgroundColor by animateColorAsState(
        targetValue = resolveColor(backgroundToken, theme),
        animationSpec = tween(durationMillis = 150, easing = LinearEasing),
        label = "Selected state fade in background"
    )

    // Square when there is no text, unless both leading content and a trailing icon are shown
    val isSquare = content == null && text == null && icon == null ||
        content != null && text == null && icon == null ||
        content == null && text == null
    // The ripple color comes from the ChipSurfaceRipple token and is installed through
    // LocalRippleConfiguration below.
    val rippleStyle = RippleColorSet(theme, Token.Color.ChipSurfaceRipple)
    // The border color is resolved even for Borderless chips; ChipRow alone decides whether a
    // border is drawn.
    val borderColor = if (enabled) {
        resolveColor(Token.Color.ChipBorder, theme)
    } else {
        resolveColor(TokenSet.ChipBorderDisabled, theme)
    }
    // The same radius is passed to ChipRow for the border shape, so the border outline matches the
    // Surface's clipped outline.
    val cornerRadius = if (isSquare) 20.dp else 50.dp
    // A square chip gets a fixed width and height of size.height, as with only leading content. A
    // pill gets only a minimum height, so its width wraps the text and icons and can grow.
    val sizedModifier = if (isSquare) modifier
        .size(size.height.dp)
    else modifier
        .defaultMinSize(minHeight = size.height.dp)
    // The Checkbox role is added before the Surface's own selectable semantics, so accessibility
    // reports the chip as a checkable control with its selected state.
    val surfaceModifier = sizedModifier.semantics { role = Role.Checkbox }

    // Setting Dp.Unspecified stops the Material minimum touch-target enforcement, so the Surface
    // keeps the exact chip size instead of being enlarged.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
        LocalRippleConfiguration provides rippleConfiguration(rippleStyle)
    ) {
        // The Surface is the single click target, clipped to the rounded shape and filled with the
        // animated background color.
        Surface(
            selected = selected,
            onClick = onClick,
            modifier = surfaceModifier,
            shape = RoundedCornerShape(cornerRadius),
            color = backgroundColor
        ) {
            // The animated foreground color is passed down as the one color for the text, the
            // leading icon, the trailing icon and the fallback close icon.
            ChipRow(
                style = style,
                borderColor = borderColor,
                cornerRadius = cornerRadius,
                selected = selected,
                isSquare = isSquare,
                size = size,
                content = content,
                icon = icon,
                text = text,
                contentColor = foregroundColor
            )
        }
    }
}

/**
 * Places the leading slot, then the text, then the trailing icon, with 8dp gaps. Border and
 * padding are applied to the Row inside the Surface, so the border lies on the Surface's edge.
 */
@Composable
private fun ChipRow(
    style: BorderStyle,
    borderColor: Color,
    cornerRadius: Dp,
    selected: Boolean,
    isSquare: Boolean,
    size: ChipSize,
    content: Graphic?,
    icon: HawkinsIcon?,
    text: String?,
    contentColor: Color,
    modifier: Modifier = Modifier
) {
    // A border is drawn only for the Border style and only while not selected; a selected Border
    // chip shows just its selected surface color.
    val rowModifier = when (style) {
        BorderStyle.Borderless -> modifier
        BorderStyle.Border -> {
            if (selected) modifier else
                modifier.border(BorderStroke(1.dp, borderColor), RoundedCornerShape(cornerRadius))
        }
    }

    // Square chips get no horizontal padding, so the whole fixed width is left to the centered
    // content. Pills get both horizontal and vertical padding from size.
    val paddingValues = if (isSquare) {
        PaddingValues(vertical = size.verticalPadding.dp)
    } else {
        PaddingValues(size.horizontalPadding.dp, size.verticalPadding.dp)
    }

    Row(
        modifier = rowModifier.padding(paddingValues),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The else branch covers null and any Graphic that is neither Icon nor Pictogram.
        when (content) {
            is Graphic.Icon -> {
                if (text == null) {
                    // With no text, the Box fills the row so the icon can be centered in the chip.
                    Box(modifier = Modifier.fillMaxSize()) {
                        ContentIcon(content, size, contentColor, Modifier.align(Alignment.Center))
                    }
                } else {
                    ContentIcon(content, size, contentColor)
                }
            }
            is Graphic.Pictogram -> {
                // With no text, the pictogram is drawn at its painter's own size and centered.
                // With text, it is constrained to size.imageSize.
                if (text == null) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        ContentImage(content, isSquare, Modifier.align(Alignment.Center))
                    }
                } else {
                    ContentImage(content, isSquare, Modifier.size(size.imageSize))
                }
            }
            else -> {
                // Nothing to show at all: fall back to a close icon
                if (content == null && text == null && icon == null) {
                    // Reached only when all three inputs are null. If only a trailing icon is
                    // given, this branch draws nothing and the icon alone shows.
                    Box(modifier = Modifier.fillMaxSize()) {
                        HawkinsIconImage(
                            icon = HawkinsIcon.X,
                            contentDescription = stringResource(R.string.accessibility_close_button),
                            modifier = Modifier.align(Alignment.Center),
                            size = HawkinsIconSize.Small,
                            color = contentColor
                        )
                    }
                }
            }
        }
        if (text != null) {
            // weight(1f) gives the text all width left after the leading and trailing slots, and
            // the text is centered within that column.
            Column(
                modifier = Modifier.align(Alignment.CenterVertically).weight(1f)
            ) {
                Text(
                    text = text,
                    color = contentColor,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = size.typography
                )
            }
        }
        // The trailing icon uses the same size.iconSize as a leading icon, and its name becomes
        // its accessibility description.
        if (icon != null) {
            HawkinsIconImage(
                icon = icon,
                contentDescription = icon.name,
                size = size.iconSize,
                color = contentColor
            )
        }
    }
}

/**
 * Precondition: content must be Graphic.Icon, otherwise the cast throws ClassCastException.
 */
@Composable
private fun ContentIcon(
    content: Graphic,
    size: ChipSize,
    color: Color,
    modifier: Modifier = Modifier
) {
    // The leading icon has no content description, so screen readers skip it. ChipRow calls this
    // only after its Graphic.Icon check.
    HawkinsIconImage(
        icon = (content as Graphic.Icon).image,
        contentDescription = null,
        modifier = modifier,
        size = size.iconSize,
        color = color
    )
}

/**
 * Precondition: content must be Graphic.Pictogram, otherwise the cast throws. Square chips add
 * 4dp of vertical inset around the image.
 */
@Composable
private fun ContentImage(content: Graphic, isSquare: Boolean, modifier: Modifier) {
    // The vertical inset can apply only without text, because isSquare requires text to be null.
    // In that case the image is also centered inside ChipRow's Box.
    Image(
        painter = painterResource((content as Graphic.Pictogram).drawable),
        contentDescription = null,
        modifier = modifier.padding(vertical = if (isSquare) 4.dp else 0.dp)
    )
}
