package com.netflix.games.performance.telemetry

/** An event of the game's play, logged by name with its fields. */
abstract class InGameEvent(val name: String)
