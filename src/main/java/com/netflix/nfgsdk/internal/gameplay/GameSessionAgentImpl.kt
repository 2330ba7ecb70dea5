package com.netflix.nfgsdk.internal.gameplay

import com.netflix.games.cl.ClLogger
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameSession
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The game session agent ("GameSession"): the play session of the game, tracked by GameplayTracker.
 * set starts it for a game experience; while the SDK's own UI is shown, play time is paused.
 */
internal class GameSessionAgentImpl(
  context: PlatformClientContext,
  agentNames: List<String>,
  clLogger: ClLogger,
  userAgent: UserAgentImpl
) : ServiceAgent(context, agentNames, clLogger), GameSessionAgent {
  override val agentName = "GameSession"

  private val tracker by lazy { GameplayTracker(appContext) }

  /** Logs the external controllers attached and detached during this session. */
  private val controllerMonitor by lazy { ExternalControllerMonitor(appContext) { getSessionId() } }

  @Volatile
  private var playing = false

  override fun doInit() {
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
