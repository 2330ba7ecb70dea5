package com.netflix.games.social.ui.models

/** An invitation for a player to join the current game. */
data class GameInvite(val playerId: String)
