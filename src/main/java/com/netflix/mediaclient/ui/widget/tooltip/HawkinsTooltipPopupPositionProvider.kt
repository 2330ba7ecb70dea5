/*
 * Positions a Compose popup tooltip next to its anchor according to the style's position and
 * reports sizing data for the tooltip's content. calculatePosition dispatches on style.position to
 * one of four placement helpers. Each helper clamps x and y into the window, builds a rectangle
 * for the popup, invokes onPositionCalculated with the available width, the available height and a
 * bias from calculateTransformOrigin, and then returns the offset. Pixel margins are resolved from
 * the density and style once, at construction, so a new provider is needed when either of those
 * changes.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Receives the MetaData computed during each positioning pass, synchronously, before
 * calculatePosition returns the offset.
 */
internal typealias OnPositionCalculatedCallback = (HawkinsTooltipPopupPositionProvider.MetaData) -> Unit

/**
 * A [PopupPositionProvider] that calculates the position of the tooltip based on the following in
 * order of decreasing precedence.
 *
 * 1. Position of the anchor (as set by the client).
 * 2. Available space in the screen.
 */
internal class HawkinsTooltipPopupPositionProvider(
    private val density: Density,
    private val layoutDirection: LayoutDirection,
    private val style: HawkinsTooltip.Style,
    private val onPositionCalculated: OnPositionCalculatedCallback
) : PopupPositionProvider {

    /**
     * Style margins are converted to whole pixels once here. They are used only to inset the popup
     * rectangle when calculateTransformOrigin turns the anchor's position into a fraction.
     */
    private val topMargin = with(density) { style.tooltipTopMargin.toPx().toInt() }
    private val bottomMargin = with(density) { style.tooltipBottomMargin.toPx().toInt() }
    /**
     * Start and end margins are swapped for right-to-left using the constructor's layoutDirection,
     * so startMargin is the inset added to the popup's left edge.
     */
    private val startMargin =
        with(density) { (if (layoutDirection == LayoutDirection.Ltr) style.tooltipStartMargin else style.tooltipEndMargin).toPx().toInt() }
    private val endMargin =
        with(density) { (if (layoutDirection == LayoutDirection.Ltr) style.tooltipEndMargin else style.tooltipStartMargin).toPx().toInt() }

    /**
     * Lower bound for the popup's top edge in placeAbove and calculateTipY; at density 2 it is
     * 72px.
     */
    private val minOffset = with(density) { 36.dp.toPx().toInt() }
    /**
     * Gap kept between the popup and the window edges when x and y are clamped.
     */
    private val edgePadding = with(density) { 8.dp.toPx().toInt() }

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {

        // Top and Bottom variants pick the horizontal alignment inside placeAbove or placeBelow.
        // Start and End are mapped to physical sides using the layout direction passed here, so
        // End means the right side in Ltr and the left side otherwise.
        return when (style.position) {
            HawkinsTooltip.Position.Top -> {
                placeAbove(
                    anchor = anchorBounds,
                    windowSize = windowSize,
                    layoutDirection = layoutDirection,
                    contentSize = popupContentSize,
                    position = HorizontalPosition.CENTER,
                )
            }

            HawkinsTooltip.Position.TopEnd -> {
                placeAbove(
                    anchor = anchorBounds,
                    windowSize = windowSize,
                    layoutDirection = layoutDirection,
                    contentSize = popupContentSize,
                    position = HorizontalPosition.END
                )
            }

            HawkinsTooltip.Position.TopStart -> {
                placeAbove(
                    anchor = anchorBounds,
                    windowSize = windowSize,
                    layoutDirection = layoutDirection,
                    contentSize = popupContentSize,
                    position = HorizontalPosition.START
                )
            }

            HawkinsTooltip.Position.Bottom -> {
                placeBelow(
                    anchor = anchorBounds,
                    windowSize = windowSize,
                    layoutDirection = layoutDirection,
                    contentSize = popupContentSize,
                    position = HorizontalPosition.CENTER,
                )
            }

            HawkinsTooltip.Position.BottomEnd -> {
                placeBelow(
                    anchor = anchorBounds,
                    windowSize = windowSize,
                    layoutDirection = layoutDirection,
                    contentSize = popupContentSize,
                    position = HorizontalPosition.END
                )
            }


            HawkinsTooltip.Position.BottomStart -> {
                placeBelow(
                    anchor = anchorBounds,
                    windowSize = windowSize,
                    layoutDirection = layoutDirection,
                    contentSize = popupContentSize,
                    position = HorizontalPosition.START
                )
            }

            HawkinsTooltip.Position.End -> when (layoutDirection) {
                LayoutDirection.Ltr -> placeAtEnd(
                    anchor = anchorBounds,
                    windowSize = windowSize,
                    contentSize = popupContentSize,
                )

                else -> placeAtStart(
                    anchor = anchorBounds,
                    windowSize = windowSize,
                    contentSize = popupContentSize,
                )
            }

            HawkinsTooltip.Position.Start -> when (layoutDirection) {
                LayoutDirection.Ltr -> placeAtStart(
                    anchor = anchorBounds,
                    windowSize = windowSize,
                    contentSize = popupContentSize,
                )

                else -> placeAtEnd(
                    anchor = anchorBounds,
                    windowSize = windowSize,
                    contentSize = popupContentSize
                )
            }
        }
    }

    private fun placeAbove(
        anchor: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        contentSize: IntSize,
        position: HorizontalPosition,
    ): IntOffset {
        val x = calculateX(
            anchor = anchor,
            layoutDirection = layoutDirection,
            contentSize = contentSize,
            windowSize = windowSize,
            position = position
        )
        // The popup bottom sits tipMargin plus the tip height above the anchor top. Take tipMargin
        // 8, tipHeight 12 and content height 100: anchor.top 400 gives 280, and anchor.top 100
        // gives -20, which is raised to minOffset (36 at density 1). Anchor.top 20 gives the range
        // 20..20, so y is 20. Using min(minOffset, anchor.top) keeps the lower bound from
        // exceeding the upper one, which coerceIn would reject.
        val y = (anchor.top -
                with(density) { style.tipMargin.toPx() }.toInt() -
                contentSize.height -
                with(density) { style.tipHeight.toPx() }.toInt())
            .coerceIn(min(minOffset, anchor.top), anchor.top)

        // This rectangle is cut at the window's right padding and at the anchor top, and it feeds
        // only the bias, not the returned offset.
        val popupRectWithMargin = IntRect(
            left = x,
            top = y,
            right = (x + contentSize.width).coerceAtMost(windowSize.width - edgePadding),
            bottom = (y + contentSize.height).coerceAtMost(anchor.top)
        )

        // availableHeight is the room between minOffset and the anchor top, less the tip;
        // anchor.top 400, minOffset 36 and tip 12 give 352.
        onPositionCalculated(
            MetaData(
                availableWidth = calculateHorizontalOffset(
                    anchor = anchor,
                    windowSize = windowSize,
                    layoutDirection = layoutDirection,
                    position = position
                ),
                availableHeight = anchor.top - minOffset - with(density) { style.tipHeight.toPx() }.toInt(),
                bias = calculateTransformOrigin(anchor, popupRectWithMargin).pivotFractionX,
            )
        )

        return IntOffset(x = x, y = y)
    }

    private fun placeBelow(
        anchor: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        contentSize: IntSize,
        position: HorizontalPosition,
    ): IntOffset {
        val x = calculateX(
            anchor = anchor,
            layoutDirection = layoutDirection,
            contentSize = contentSize,
            windowSize = windowSize,
            position = position
        )
        // Unlike placeAbove, tipMargin stays fractional here and only the sum is rounded. The
        // result is kept between the anchor bottom and the window's bottom padding.
        val y = (anchor.bottom +
                with(density) { style.tipMargin.toPx() } +
                with(density) { style.tipHeight.toPx() }.toInt()).roundToInt()
            .coerceIn(anchor.bottom, windowSize.height - edgePadding)

        val popupRectWithMargin = IntRect(
            left = x,
            top = y,
            right = (x + contentSize.width).coerceAtMost(windowSize.width - edgePadding),
            bottom = (y + contentSize.height).coerceAtMost(windowSize.height - edgePadding)
        )

        // availableHeight is the room from the anchor bottom to the window's bottom padding, less
        // the tip height.
        onPositionCalculated(
            MetaData(
                availableWidth = calculateHorizontalOffset(
                    anchor = anchor,
                    windowSize = windowSize,
                    layoutDirection = layoutDirection,
                    position = position
                ),
                availableHeight = windowSize.height - anchor.bottom - edgePadding - with(density) {
                    style.tipHeight.toPx()
                }.toInt(),
                bias = calculateTransformOrigin(anchor, popupRectWithMargin).pivotFractionX
            )
        )

        return IntOffset(x = x, y = y)
    }

    // Available width for a tooltip placed above or below the anchor.
    private fun calculateHorizontalOffset(
        anchor: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        position: HorizontalPosition
    ): Int {
        // Gives the width from the anchored edge to the opposite window padding. With window width
        // 1080, edgePadding 8 and anchor.left 200, START in Ltr gives 1080 - 8 - 200 = 872. CENTER
        // ignores the anchor and gives 1080 - 16 = 1064.
        return when (position) {
            HorizontalPosition.START -> {
                if (layoutDirection == LayoutDirection.Ltr) {
                    windowSize.width - edgePadding - anchor.left
                } else {
                    anchor.right - edgePadding
                }
            }

            HorizontalPosition.CENTER -> {
                windowSize.width - (2 * edgePadding)
            }

            HorizontalPosition.END -> {
                if (layoutDirection == LayoutDirection.Ltr) {
                    anchor.right - edgePadding
                } else {
                    windowSize.width - edgePadding - anchor.left
                }
            }
        }
    }

    private fun placeAtEnd(
        anchor: IntRect,
        windowSize: IntSize,
        contentSize: IntSize,
    ): IntOffset {
        val xMin = edgePadding
        val xMax = windowSize.width - edgePadding
        // The popup's left edge starts past the anchor's right edge by tipMargin plus the tip
        // height, and each term is truncated to Int separately before clamping into the padded
        // window width.
        val x =
            (anchor.right + with(density) { style.tipMargin.toPx() }.toInt() + with(density) { style.tipHeight.toPx() }
                .toInt())
                .coerceIn(xMin, xMax)

        val y = calculateTipY(anchor, contentSize, windowSize)

        val popupRectWithMargin = IntRect(
            left = x,
            top = y,
            right = (x + contentSize.width).coerceAtMost(xMax),
            bottom = (y + contentSize.height).coerceAtMost(windowSize.height - edgePadding)
        )

        // For side placements, the height is the window height minus minOffset and edgePadding
        // regardless of the anchor. The bias is taken on the vertical axis because the tip points
        // sideways.
        onPositionCalculated(
            MetaData(
                availableWidth = xMax - x,
                availableHeight = windowSize.height - (minOffset + edgePadding),
                bias = calculateTransformOrigin(anchor, popupRectWithMargin).pivotFractionY
            )
        )

        return IntOffset(x = x, y = y)
    }

    private fun placeAtStart(
        anchor: IntRect,
        windowSize: IntSize,
        contentSize: IntSize,
    ): IntOffset {
        // end is the popup's right edge: tipMargin plus the tip height to the left of the anchor,
        // clamped inside the window padding.
        val end =
            (anchor.left - with(density) {
                style.tipMargin.toPx()
            }.toInt() - with(density) { style.tipHeight.toPx() }.toInt())
                .coerceIn(edgePadding, windowSize.width - edgePadding)
        // Because end is at least edgePadding, the range edgePadding..end is valid. A popup wider
        // than the room is pinned at edgePadding: end 300 and content width 400 give -100, which
        // becomes 8.
        val x = (end - contentSize.width).coerceIn(edgePadding, end)

        val y = calculateTipY(anchor, contentSize, windowSize)

        val popupRectWithMargin = IntRect(
            left = x,
            top = y,
            right = (x + contentSize.width).coerceAtMost(end),
            bottom = (y + contentSize.height).coerceAtMost(windowSize.height - edgePadding)
        )

        onPositionCalculated(
            MetaData(
                availableWidth = end - edgePadding,
                availableHeight = windowSize.height - (minOffset + edgePadding),
                bias = calculateTransformOrigin(anchor, popupRectWithMargin).pivotFractionY
            )
        )

        return IntOffset(x = x, y = y)
    }

    private fun calculateTipY(anchor: IntRect, contentSize: IntSize, windowSize: IntSize): Int {
        // The tip terms cancel algebraically, so the top is the anchor's center minus half the
        // content height and the popup is vertically centered on the anchor. Anchor.top 300,
        // height 40 and content height 200 give 320 - 100 = 220, which is then clamped to
        // minOffset..window height - edgePadding.
        val tipCenterY = anchor.top + anchor.height * 0.5
        val tipHeight =
            with(density) { (style.cornerRadius * 2 + style.tipWidth).toPx() }
        val desiredTipYCentered = tipCenterY - (tipHeight / 2f)
        val centeredPopupTopY = desiredTipYCentered - (contentSize.height - tipHeight) * 0.5
        return centeredPopupTopY.roundToInt()
            .coerceIn(minOffset, windowSize.height - edgePadding)
    }

    private fun calculateX(
        anchor: IntRect,
        layoutDirection: LayoutDirection,
        contentSize: IntSize,
        windowSize: IntSize,
        position: HorizontalPosition
    ): Int {
        // CENTER yields the same midpoint in both directions, since left plus half the width
        // equals right minus half the width; contentSize.width / 2 is integer division.
        // Anchor.left 100, width 50 and content 200 give 25, while anchor.left 10 gives -65, which
        // is clamped to edgePadding. START and END align to the anchor's left and right edges
        // whatever the direction.
        val x = when (position) {
            HorizontalPosition.START -> anchor.left
            HorizontalPosition.CENTER -> {
                if (layoutDirection == LayoutDirection.Ltr) {
                    (anchor.left + anchor.width * 0.5 - contentSize.width / 2).roundToInt()
                } else {
                    (anchor.right - anchor.width * 0.5 - contentSize.width / 2).roundToInt()
                }
            }

            HorizontalPosition.END -> anchor.right - contentSize.width
        }
        return x.coerceIn(edgePadding, windowSize.width - edgePadding)
    }

    private fun calculateTransformOrigin(anchor: IntRect, popup: IntRect): TransformOrigin {
        // pivotFractionX is where the anchor's horizontal center falls across the popup's content
        // area, measured from the left margin. A popup wholly left of the anchor gets 1, and one
        // wholly right of it gets 0. For a popup at 0..400 with margins of 16 each and an anchor
        // at 200..240, the result is (220 - 16) / 368 ≈ 0.55.
        val pivotFractionX = if (popup.left < anchor.right) {
            when {
                popup.right <= anchor.left -> 1f
                popup.width == 0 -> 0f // Prevent division by zero
                anchor.left > popup.left ->
                    (((anchor.right - anchor.width * 0.5) -
                            (popup.left + startMargin)).toFloat() /
                            (popup.width - (startMargin + endMargin)))

                else -> {
                    val popupContentLeft = popup.left + startMargin
                    val popupContentRight = popup.right - endMargin
                    val overlapCenter =
                        (maxOf(anchor.left, popupContentLeft) + min(
                            anchor.right,
                            popupContentRight
                        )) / 2
                    ((overlapCenter - popupContentLeft).toFloat() /
                            (popup.width - (startMargin + endMargin)))
                }
            }
        } else {
            0f
        }

        // The vertical fraction mirrors the horizontal one, with an extra case that returns 0.5
        // when the popup is no taller than the anchor.
        val pivotFractionY = if (popup.top < anchor.bottom) {
            when {
                popup.bottom <= anchor.top -> 1f
                popup.height == 0 -> 0f
                popup.height <= anchor.height -> 0.5f
                anchor.top > popup.top ->
                    (((anchor.bottom - anchor.height * 0.5).coerceAtLeast(0.0)) -
                            (popup.top + topMargin)).toFloat() /
                            (popup.height - (topMargin + bottomMargin))

                else -> {
                    val popupTop = popup.top + topMargin
                    val popupBottom = popup.bottom - bottomMargin

                    val overlapCenterY =
                        (maxOf(anchor.top, popupTop) + min(anchor.bottom, popupBottom)) / 2
                    ((overlapCenterY - popupTop).toFloat() / (popup.height - (topMargin + bottomMargin)))
                }
            }
        } else {
            0f
        }

        // Both fractions are clamped into 0..1, so an anchor center beyond the content area maps
        // to the nearest end.
        return TransformOrigin(
            pivotFractionX = pivotFractionX.coerceAtLeast(0f).coerceAtMost(1f),
            pivotFractionY = pivotFractionY.coerceAtLeast(0f).coerceAtMost(1f)
        )
    }

    private enum class HorizontalPosition { START, CENTER, END }

    /**
     * Sent through onPositionCalculated on each pass. bias is the X pivot fraction for placements
     * above or below the anchor and the Y pivot fraction for side placements, always within 0..1.
     */
    data class MetaData(
        val availableWidth: Int,
        val availableHeight: Int,
        val bias: Float,
    )
}
