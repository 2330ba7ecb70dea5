package com.netflix.hawkins.consumer.component.divider

/**
 * The orientation for a [HawkinsDivider].
 *
 * [Horizontal] results in the divider stretching the width of its container.
 * [Vertical] results in the divider stretching the height of its container.
 */
public enum class DividerOrientation {
    /**
     * Each entry needs its own branch in HawkinsDivider's exhaustive when, which sets the stretch
     * axis.
     */
    Vertical,
    Horizontal,
}
