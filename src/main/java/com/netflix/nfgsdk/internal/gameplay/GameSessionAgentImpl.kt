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
import com.netflix.nfgsdk.internal.offline.OfflineTokenAgent
import com.netflix.nfgsdk.internal.session.GameLifecycle
import com.netflix.nfgsdk.internal.session.GameSessionLogger

/**
 * The game session agent ("GameSession"): the play session of the game, tracked by GameplayTracker.
 * GameSessionLogger starts and stops it: set (the engine's entry path) starts it for a game experience;
 * the app going to the background, the SDK's own UI shown or the player signing out stop it.
 * It is also the platform's IdentityAgent: the session's player is the current profile; and its
 * OfflineTokenAgent: signing out clears the play token that the access check stored.
 */
internal class GameSessionAgentImpl(
  context: PlatformClientContext,
  agentNames: List<String>,
  clLogger: ClLogger,
  private val userAgent: UserAgentImpl
) : ServiceAgent(context, agentNames, clLogger), GameSessionAgent, IdentityAgent, GameLifecycle,
  OfflineTokenAgent {
  override val agentName = "GameSession"

  /** An automation run's forced session id is stored before the tracker makes its first id (other agents may ask first). */
  private val tracker by lazy {
    PftHelper.beginSession(appContext)
    GameplayTracker(appContext)
  }

  /** Logs the external controllers attached and detached during this session. */
  private val controllerMonitor by lazy { ExternalControllerMonitor(appContext) { getSessionId() } }

  /** When the game counts as played: foreground, background, the SDK's UI and sign-in. */
  private lateinit var sessionLogger: GameSessionLogger

  @Volatile
  private var playing = false

  override fun doInit() {
    // The SDK's UI shown and hidden reach the session through the game's event source
    (context as? GameAppContext)?.getEventSource()?.addEventHandler(this)
    sessionLogger = GameSessionLogger(registry, tracker, this)
    controllerMonitor.scanDevices()
    initCompleted(CommonStatus.OK)
  }

  override suspend fun set(gameExperienceId: String): GameSession? {
    sessionLogger.startLogging("set")
    return tracker.getSessionId()?.let { GameSession(it, gameExperienceId) }
  }

  override fun getSessionId(): String = tracker.getSessionId().orEmpty()

  override fun clearOfflineToken() = OfflineTokenStoreImpl(appContext).clearToken()

  override fun isPlaying(): Boolean = playing

  /** The player of this session: the user agent's current profile. */
  override fun profileId(): String? = userAgent.currentProfileGuid

  override fun isSessionValid(): Boolean = tracker.getSessionId() != null

  override fun refreshMetrics() = tracker.onHeartbeat()

  override fun onGameStarted() {
    playing = true
  }

  override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
    sessionLogger.updateGameState(event)
  }

  override fun onPlayerTransfer(info: PlayerTransferInfo) {
    tracker.renewSession(tracker.getSessionId())
  }

  // The logger hears the SDK's screens itself (the activity tracker); here only the flag follows.
  override fun onNetflixUiShown() {
    playing = false
  }

  override fun onNetflixUiHidden() {}
}
