/*
 * Enumerates three platform kinds: ANDROID, UNITY and C.
 */
package com.netflix.games

enum class Platform {
    ANDROID,
    UNITY,
    C
}
