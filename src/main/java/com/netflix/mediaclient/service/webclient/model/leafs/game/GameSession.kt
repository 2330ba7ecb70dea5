package com.netflix.mediaclient.service.webclient.model.leafs.game

/**
 * A game play session that the game session agent started for a game experience.
 */
data class GameSession(
    val sessionId: String,
    val gameExperienceId: String
)
