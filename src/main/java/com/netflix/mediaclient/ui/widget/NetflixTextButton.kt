/*
 * Gives a text view the behaviour of a button: it is always clickable and focusable. When no
 * background came from the layout or style, it draws a NetflixButtonDrawable built from the SDK's
 * button colours and dimensions.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.netflix.nfgsdk.R

/**
 * A clickable text with the SDK's button background (its text centred and padded), unless the layout gives one of its own.
 */
open class NetflixTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : NetflixTextView(context, attrs, defStyleAttr) {
    init {
        isClickable = true
        isFocusable = true
        // The super constructor has already applied the attributes, so a null background means
        // none was given. Text colour, centring and padding are set only in this default case,
        // leaving a custom-background button's own text settings alone.
        if (background == null) {
            background = NetflixButtonDrawable(
                NetflixButtonAttributes(
                    buttonColor = ContextCompat.getColor(context, R.color.netflix_button_color),
                    strokeColor = ContextCompat.getColor(context, R.color.netflix_button_stroke_color),
                    strokeWidth = resources.getDimensionPixelSize(R.dimen.netflix_button_stroke_width),
                    cornerRadius = resources.getDimension(R.dimen.netflix_button_corner_radius),
                    rippleColor = ContextCompat.getColor(context, R.color.netflix_button_ripple_color),
                    borderlessRipple = false,
                )
            )
            setTextColor(ContextCompat.getColor(context, R.color.netflix_button_text_color))
            gravity = Gravity.CENTER
            resources.getDimensionPixelSize(R.dimen.netflix_button_padding).let { setPadding(it, it, it, it) }
        }
    }
}
