package com.netflix.games.performance.telemetry

/** An in-game event of the game's own, its data given as JSON text. */
class Custom(name: String, val data: String) : InGameEvent(name)
