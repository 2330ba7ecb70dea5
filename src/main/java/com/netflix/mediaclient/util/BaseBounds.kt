/*
 * Captures a view's four paddings and four margins as one value, so the inset code in
 * ViewInsets.kt can rebuild bounds from these originals on every insets pass instead of adding to
 * values that already include insets.
 */
package com.netflix.mediaclient.util

import android.view.View
import android.view.ViewGroup

data class BaseBounds(
    val paddingTop: Int,
    val paddingBottom: Int,
    val paddingLeft: Int,
    val paddingRight: Int,
    val marginTop: Int,
    val marginBottom: Int,
    val marginLeft: Int,
    val marginRight: Int
) {
    companion object {
        fun fromView(v: View): BaseBounds {
            // Each margin reads as 0 when the view's layout params are not MarginLayoutParams.
            return BaseBounds(
                paddingTop = v.paddingTop,
                paddingBottom = v.paddingBottom,
                paddingLeft = v.paddingLeft,
                paddingRight = v.paddingRight,
                marginTop = (v.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                marginBottom = (v.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
                marginLeft = (v.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                marginRight = (v.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            )
        }
    }
}
