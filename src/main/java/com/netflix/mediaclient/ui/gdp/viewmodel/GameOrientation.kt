package com.netflix.mediaclient.ui.gdp.viewmodel

/** The screen orientation a game plays in; the detail page lays out its screenshots by it. */
enum class GameOrientation {
    PORTRAIT,
    LANDSCAPE
}
