package com.netflix.hawkins.consumer.component.button

/**
 * The type of a button, which picks its colors.
 */
enum class HawkinsButtonType {
    Primary,
    Secondary,
    Tertiary,
    Supplemental,
    Brand,
}
