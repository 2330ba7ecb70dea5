package com.netflix.hawkins.consumer.component.listitem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.ColorTokens

/**
 * Icon specifications in a small and a standard size.
 *
 * @property size the size of the icon container
 * @property inset the padding inset for the icon bounds
 * @property gap the gap next to the icon
 * @property icon the size of the icon
 * @property offset the offset of the container
 * @property color the icon's color
 */
public enum class IconSpec(
    internal val size: Int,
    internal val inset: Int,
    internal val gap: Int,
    internal val icon: HawkinsIconSize,
    internal val offset: Dp,
    internal val color: ColorToken,
) {
    /**
     * size, inset and gap are plain Ints, while offset is already a Dp, so the two kinds cannot be
     * mixed without conversion.
     */
    Small(
        size = 32,
        inset = 5,
        gap = 12,
        icon = HawkinsIconSize.Small,
        offset = 21.dp,
        color = ColorTokens.Color.ActionListItemForeground,
    ),
    /**
     * Every numeric field is larger than in Small: size 40 vs 32, inset 8 vs 5, gap 16 vs 12,
     * offset 24 vs 21.
     */
    Standard(
        size = 40,
        inset = 8,
        gap = 16,
        icon = HawkinsIconSize.Standard,
        offset = 24.dp,
        color = ColorTokens.Color.ActionListItemForeground,
    ),
}
