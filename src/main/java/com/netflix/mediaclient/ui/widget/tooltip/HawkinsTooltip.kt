package com.netflix.mediaclient.ui.widget.tooltip

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TypographyTokens

/**
 * A tooltip pointing at a view, shown in a popup over the activity.
 */
object HawkinsTooltip {
    /** Where the tooltip sits relative to its anchor. */
    enum class Position { Top, TopStart, TopEnd, Bottom, BottomStart, BottomEnd, Start, End }

    /**
     * The tooltip's look: its colour [hawkinsTheme], corner radius ([shape]), content [padding],
     * the [margin] kept around it, its [position], the gap between the tip and the anchor
     * ([offset]) and its shadow [elevation].
     */
    data class Style(
        val hawkinsTheme: Theme,
        val shape: Dp,
        val padding: Dp,
        val margin: Dp,
        val position: Position,
        val offset: Dp,
        val elevation: Dp,
    ) {
        val cornerRadius: Dp get() = shape
        val tipMargin: Dp get() = offset
        val tipHeight: Dp get() = TipHeight
        val tipWidth: Dp get() = TipWidth
        val tooltipTopMargin: Dp get() = margin
        val tooltipBottomMargin: Dp get() = margin
        val tooltipStartMargin: Dp get() = margin
        val tooltipEndMargin: Dp get() = margin
    }

    private val TipHeight = 8.dp
    private val TipWidth = 16.dp
}

/**
 * Shows a tooltip with [content] next to [anchor], replacing what the overlay shows. A tap outside
 * it calls [onClickOutside] with false and closes it.
 */
fun ComposeViewOverlayManager.showTooltip(
    anchor: View,
    style: HawkinsTooltip.Style,
    onClickOutside: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    // The overlay fills the activity's content view, so the anchor is placed relative to it.
    val anchorInWindow = IntArray(2).also { anchor.getLocationInWindow(it) }
    val contentInWindow = IntArray(2).also { anchor.rootView.findViewById<View>(android.R.id.content)?.getLocationInWindow(it) }
    anchorInWindow[0] -= contentInWindow[0]
    anchorInWindow[1] -= contentInWindow[1]
    val width = anchor.width
    val height = anchor.height
    show(replace = true, onDispose = {}) {
        TooltipPopup(anchorInWindow, width, height, style, onDismiss = {
            onClickOutside(false)
            dismiss()
        }, content = content)
    }
}

@Composable
private fun TooltipPopup(
    anchorInWindow: IntArray,
    anchorWidth: Int,
    anchorHeight: Int,
    style: HawkinsTooltip.Style,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // A box over the anchor, so that the popup is placed against the anchor's bounds.
    Box(
        Modifier
            .offset { IntOffset(anchorInWindow[0], anchorInWindow[1]) }
            .size(with(density) { anchorWidth.toDp() }, with(density) { anchorHeight.toDp() })
    ) {
        Popup(
            popupPositionProvider = HawkinsTooltipPopupPositionProvider(density, layoutDirection, style) {},
            onDismissRequest = onDismiss,
            properties = PopupProperties(focusable = true),
        ) {
            CompositionLocalProvider(TypographyTokens.getThemeLocal() provides style.hawkinsTheme) {
                Surface(
                    modifier = Modifier.padding(style.margin),
                    shape = RoundedCornerShape(style.cornerRadius),
                    color = if (style.hawkinsTheme == Theme.Light) Color.White else Color(0xFF2F2F2F),
                    shadowElevation = style.elevation,
                ) {
                    Box(Modifier.padding(style.padding)) { content() }
                }
            }
        }
    }
}
