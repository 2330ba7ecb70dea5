package com.netflix.hawkins.consumer.component.input

/**
 * The height class of a text input: Small fields use the smaller paddings and minimum height.
 */
enum class InputSize {
    Small,
    Standard,
}
