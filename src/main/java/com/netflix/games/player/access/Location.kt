package com.netflix.games.player.access

/** Where the access button is shown on the game's screen. */
enum class Location {
    TopRight,
    BottomRight,
    BottomLeft
}
