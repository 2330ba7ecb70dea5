/*
 * Contract for the agent that starts a game session from an experience id and reports the session
 * id, playing state and validity.
 */
package com.netflix.nfgsdk.internal.gameplay

import com.netflix.games.player.access.EventHandler
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameSession

interface GameSessionAgent : EventHandler, Agent {

  // implementations are invoked reflectively by the name "set"
  suspend fun set(
    gameExperienceId: String
  ): GameSession?

  fun getSessionId(): String

  fun isPlaying(): Boolean
  fun isSessionValid(): Boolean

  fun refreshMetrics()

  companion object
}
