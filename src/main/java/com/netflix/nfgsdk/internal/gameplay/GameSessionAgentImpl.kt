package com.netflix.nfgsdk.internal.gameplay

import com.netflix.games.cl.ClLogger
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameSession
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.agents.IdentityAgent

/**
 * The game session agent ("GameSession"): the play session of the game, tracked by GameplayTracker.
 * set starts it for a game experience; while the SDK's own UI is shown, play time is paused.
 * It is also the platform's IdentityAgent: the session's player is the current profile.
 */
internal class GameSessionAgentImpl(
  context: PlatformClientContext,
  agentNames: List<String>,
  clLogger: ClLogger,
  private val userAgent: UserAgentImpl
) : ServiceAgent(context, agentNames, clLogger), GameSessionAgent, IdentityAgent {
  override val agentName = "GameSession"

  private val tracker by lazy { GameplayTracker(appContext) }

  /** Logs the external controllers attached and detached during this session. */
  private val controllerMonitor by lazy { ExternalControllerMonitor(appContext) { getSessionId() } }

  @Volatile
  private var playing = false

  override fun doInit() {
    // The SDK's UI shown and hidden reach the session through the game's event source
    (context as? GameAppContext)?.getEventSource()?.addEventHandler(this)
    controllerMonitor.scanDevices()
    initCompleted(CommonStatus.OK)
  }

  override suspend fun set(gameExperienceId: String): GameSession? {
    if (!playing) {
      tracker.start()
      playing = true
    }
    return tracker.sessionId()?.let { GameSession(it, gameExperienceId) }
  }

  override fun getSessionId(): String = tracker.sessionId().orEmpty()

  override fun isPlaying(): Boolean = playing

  /** The player of this session: the user agent's current profile. */
  override fun profileId(): String? = userAgent.currentProfileGuid

  override fun isSessionValid(): Boolean = tracker.sessionId() != null

  override fun refreshMetrics() = tracker.onHeartbeat()

  override fun onPlayerAccessChanged(event: PlayerAccessEvent) {}

  override fun onPlayerTransfer(info: PlayerTransferInfo) {
    tracker.resetSession(tracker.sessionId())
  }

  override fun onNetflixUiShown() {
    if (playing) {
      tracker.stop()
      playing = false
    }
  }

  override fun onNetflixUiHidden() {
    if (!playing) {
      tracker.start()
      playing = true
    }
  }
}
