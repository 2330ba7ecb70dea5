package com.netflix.hawkins.consumer.component.icon

/**
 * The size an icon is drawn at; each picks its own drawable of the icon (small, standard, large,
 * jumbo) rather than scaling one image.
 */
enum class HawkinsIconSize {
    Small,
    Standard,
    Large,
    Jumbo,
}
