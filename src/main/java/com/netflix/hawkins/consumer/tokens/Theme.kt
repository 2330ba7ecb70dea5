package com.netflix.hawkins.consumer.tokens

/**
 * Mode that color token values are keyed by.
 */
enum class Theme { Dark, Light }
