package com.netflix.hawkins.consumer.tokens

/**
 * A color token of any of the token sets ([Token.Color], [diff.set], [ColorTokens.Color],
 * [NeutralTokenSet.TokenSet]): its kebab-case name and its value for each [Theme].
 */
interface ColorToken {
    val name: String
    val colors: Map<Theme, Rgba>
}

/**
 * Channels are plain Ints with no range check; every shown token keeps them in 0..255, with alpha
 * 255 opaque. As a data class, two values with the same four channels are equal even when they come
 * from different tokens.
 */
data class Rgba(val red: Int, val green: Int, val blue: Int, val alpha: Int)
