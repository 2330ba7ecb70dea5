package com.netflix.mediaclient.ui.widget

/**
 * What a [NetflixButtonDrawable] draws: the fill, an optional border, the corner radius and the
 * ripple. A borderless ripple has no fill and no mask.
 */
data class NetflixButtonAttributes(
    val buttonColor: Int,
    val strokeColor: Int,
    val strokeWidth: Int,
    val cornerRadius: Float,
    val rippleColor: Int,
    val borderlessRipple: Boolean,
)
