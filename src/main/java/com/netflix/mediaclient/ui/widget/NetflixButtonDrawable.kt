/*
 * Builds a button's background as a ripple from one NetflixButtonAttributes value: a single ripple
 * color, a rounded, filled content drawable with an optional border, and a mask with the same
 * corner radius. When borderlessRipple is set, both content and mask are null, so the ripple has
 * no bounds to clip it.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape

/**
 * The three constructor arguments come from companion functions because nothing on the instance
 * can be used before the RippleDrawable constructor runs.
 */
class NetflixButtonDrawable(attributes: NetflixButtonAttributes) :  RippleDrawable(
    createRippleColor(attributes),
    createDrawable(attributes),
    createMask(attributes)
) {
    companion object : com.netflix.mediaclient.LogTag("NetflixButtonDrawable") {
        private fun createRippleColor(attributes: NetflixButtonAttributes): ColorStateList {
            return ColorStateList.valueOf(attributes.rippleColor)
        }

        private fun createDrawable(attributes: NetflixButtonAttributes): Drawable? {
            if (attributes.borderlessRipple) {
                return null
            }
            return GradientDrawable().apply {
                // A stroke width of zero or less adds no border; only the fill and corners apply.
                if (attributes.strokeWidth > 0) {
                    setStroke(attributes.strokeWidth, attributes.strokeColor)
                }
                setColor(attributes.buttonColor)
                cornerRadius = attributes.cornerRadius
            }
        }

        // Mask limiting the ripple to the rounded button shape
        private fun createMask(attributes: NetflixButtonAttributes): Drawable? {
            if (attributes.borderlessRipple) {
                return null
            }
            return ShapeDrawable().apply {
                val radius = attributes.cornerRadius
                // The eight values are x and y radii for each of the four corners, and the null
                // inset makes the shape a solid rounded rectangle.
                shape = RoundRectShape(
                    floatArrayOf(
                        radius, radius, radius, radius, radius, radius, radius, radius
                    ), null, null
                )
            }
        }
    }
}
