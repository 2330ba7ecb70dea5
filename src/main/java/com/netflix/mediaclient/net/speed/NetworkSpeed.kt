package com.netflix.mediaclient.net.speed

/**
 * A network speed that the test params ask the SDK to hold to, by its numeric value.
 */
class NetworkSpeed private constructor(private val value: Int) {
    fun getValue(): Int = value

    companion object {
        @JvmStatic
        fun fromValue(value: Int): NetworkSpeed = NetworkSpeed(value)
    }
}
