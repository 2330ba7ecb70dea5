package com.netflix.hawkins.consumer.component.input

/**
 * The size of each cell of a [HawkinsInputPinCode]: Small cells are narrower, with a smaller digit.
 */
enum class HawkinsInputPinCodeSize {
    Small,
    Standard,
}
