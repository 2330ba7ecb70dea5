/*
 * Pads or offsets views by the window's system-bar and cutout insets. applyBaseBounds records the
 * view's original padding and margins once and installs an insets listener. On each dispatch the
 * listener recomputes the chosen sides as original value plus current inset, so repeated
 * dispatches do not accumulate. The listener returns the insets unchanged, leaving them for child
 * views, and ViewInsets.applyInsets is a thin mapping onto applyBaseBounds with left/right names
 * and a notch switch.
 */
package com.netflix.mediaclient.util

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import com.netflix.nfgsdk.R

fun View.applyBaseBounds(
    applyPaddingStart: Boolean = false,
    applyPaddingEnd: Boolean = false,
    applyPaddingTop: Boolean = false,
    applyPaddingBottom: Boolean = false,
    applyMarginStart: Boolean = false,
    applyMarginEnd: Boolean = false,
    applyMarginBottom: Boolean = false,
    @Type.InsetsType insetsTypeMask: Int = Type.systemBars() or Type.displayCutout(),
    baseBoundsProvider: () -> BaseBounds = { getOrCreateBaseBounds(this) }
) {
    // The base is read once here, before any insets are applied, and every later dispatch adds
    // insets to this same snapshot.
    val baseBounds = baseBoundsProvider.invoke()
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val typeMask = insetsTypeMask
        val padStart = applyPaddingStart
        val padEnd = applyPaddingEnd
        val padTop = applyPaddingTop
        val padBottom = applyPaddingBottom
        val bounds = baseBounds
        val marginStart = applyMarginStart
        val marginEnd = applyMarginEnd
        // Top margin is never inset here
        val marginTop = false
        val marginBottom = applyMarginBottom

        applyInsets(
            typeMask, padStart, padEnd, padTop, padBottom, bounds,
            marginStart, marginEnd, marginTop, marginBottom, view, windowInsets
        )
    }
    // Asks for an insets pass so the listener runs without waiting for the next system change.
    requestApplyInsets()
}

// Keeps the view's original bounds in a tag so repeated insets start from the same base
private fun getOrCreateBaseBounds(v: View): BaseBounds {
    // A snapshot stored by an earlier call is reused, so calling applyBaseBounds again on a view
    // that already has insets applied does not capture that inset padding as its new base.
    val existing = v.getTag(R.id.andsdk_base_bounds_view_tag) as? BaseBounds
    if (existing != null) return existing
    val baseBounds = BaseBounds.fromView(v)
    v.setTag(R.id.andsdk_base_bounds_view_tag, baseBounds)
    return baseBounds
}

@ColorInt
fun scrimColor(): Int = SCRIM_COLOR

private val SCRIM_COLOR = Color.argb(128, 0x1B, 0x1B, 0x1B)

private fun applyInsets(
    @Type.InsetsType insetsMask: Int,
    applyStart: Boolean,
    applyEnd: Boolean,
    applyTop: Boolean,
    applyBottom: Boolean,
    baseBounds: BaseBounds,
    applyMarginStart: Boolean,
    applyMarginEnd: Boolean,
    applyMarginTop: Boolean,
    applyMarginBottom: Boolean,
    v: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {
    val bounds = insets.getInsets(insetsMask)
    if (applyStart || applyEnd || applyTop || applyBottom) {
        // Start and end are mapped to physical sides: in LTR start is left, while in RTL
        // applyStart pads the right edge. For example, a base left padding of 16 with a left inset
        // of 24 gives 40 on every dispatch.
        val start = if (v.layoutDirection == View.LAYOUT_DIRECTION_LTR) applyStart else applyEnd
        val end = if (v.layoutDirection == View.LAYOUT_DIRECTION_LTR) applyEnd else applyStart
        v.setPadding(
            /* left */ baseBounds.paddingLeft + if (start) bounds.left else 0,
            /* top */ baseBounds.paddingTop + if (applyTop) bounds.top else 0,
            /* right */ baseBounds.paddingRight + if (end) bounds.right else 0,
            /* bottom */ baseBounds.paddingBottom + if (applyBottom) bounds.bottom else 0
        )
    }

    if (applyMarginStart || applyMarginEnd || applyMarginTop || applyMarginBottom) {
        // Any margin flag requires the view's layout params to be MarginLayoutParams; this cast
        // throws otherwise.
        val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
        val start =
            if (v.layoutDirection == View.LAYOUT_DIRECTION_LTR) applyMarginStart else applyMarginEnd
        val end =
            if (v.layoutDirection == View.LAYOUT_DIRECTION_LTR) applyMarginEnd else applyMarginStart

        layoutParams.topMargin =
            baseBounds.marginTop + if (applyMarginTop) bounds.top else 0
        layoutParams.bottomMargin =
            baseBounds.marginBottom + if (applyMarginBottom) bounds.bottom else 0

        layoutParams.leftMargin =
            baseBounds.marginLeft + if (start) bounds.left else 0
        layoutParams.rightMargin =
            baseBounds.marginRight + if (end) bounds.right else 0

        // Assigning the params back makes the view request a new layout with the changed margins.
        v.layoutParams = layoutParams
    }
    return insets
}

/**
 * The screens' form of [applyBaseBounds]: the window insets are added to the chosen paddings, the
 * notch (display cutout) counts only when asked, and the extra left/right sides are the margins.
 * The base is read from [spacing] when the listener is set.
 */
object ViewInsets {
    /**
     * applyLeft and applyRight map to start and end, so under RTL they pad the opposite physical
     * sides; the bottom margin is never inset through this entry point.
     */
    fun applyInsets(
        view: View,
        applyLeft: Boolean,
        applyRight: Boolean,
        applyBottom: Boolean,
        applyTop: Boolean,
        includeNotch: Boolean,
        includeExtraLeft: Boolean,
        includeExtraRight: Boolean,
        spacing: () -> BaseBounds
    ) = view.applyBaseBounds(
        applyPaddingStart = applyLeft,
        applyPaddingEnd = applyRight,
        applyPaddingTop = applyTop,
        applyPaddingBottom = applyBottom,
        applyMarginStart = includeExtraLeft,
        applyMarginEnd = includeExtraRight,
        insetsTypeMask = if (includeNotch) Type.systemBars() or Type.displayCutout() else Type.systemBars(),
        baseBoundsProvider = spacing
    )
}
