/*
 * Holds the single platform instance for the process. getOrCreateNetflixPlatform builds it through
 * NetflixPlatformFactory on the first call and returns that same instance afterwards. The other
 * members read it to attach agent-ready listeners, to wait for an agent in a coroutine or to look
 * up the game session id. Creation and listener registration go through @Synchronized methods on
 * this object.
 */
package com.netflix.mediaclient.service

import com.netflix.cl.model.game.GameSdkType
import com.netflix.games.Platform
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.gameplay.GameSessionAgent
import kotlinx.coroutines.suspendCancellableCoroutine

object NetflixPlatformProvider {

    /**
     * Renamed because the default getter name would clash with the getNetflixPlatform() function
     * below.
     */
    @get:JvmName("getNetflixPlatformProperty")
    var netflixPlatform: NetflixPlatformImpl? = null
        private set

    @Synchronized
    fun getOrCreateNetflixPlatform(clientContext: PlatformClientContext, clLogger: ClLogger = DefaultClLogger()): NetflixPlatform {
        // Once a platform exists, later calls return it and ignore their own clientContext and
        // clLogger.
        return netflixPlatform
            ?: createPlatform(clientContext, clLogger)
    }

    @Synchronized
    private fun createPlatform(clientContext: PlatformClientContext, clLogger: ClLogger): NetflixPlatform {
        // Set before the factory runs, ahead of any agent construction.
        PlatformClientContextProvider.setPlatformClientContext(clientContext)
        val factory = NetflixPlatformFactory.createNetflixPlatform(clientContext, clLogger)
        netflixPlatform = factory

        return factory
    }

    @Synchronized
    fun getNetflixPlatform(): NetflixPlatform? {
        return netflixPlatform
    }

    @Synchronized
    fun <T : Agent> registerAgentReadyListener(
        clazz: Class<T>,
        listener: AgentReadyListener<in T>
    ) {
        // With no platform yet, the listener fails at once rather than being kept for later.
        netflixPlatform?.addAgentReadyListener(clazz, listener) ?: listener.onFailed()
    }

    /**
     * Suspends until the agent is ready, then resumes with it, or with null on failure or when no
     * platform exists.
     */
    suspend fun <T : Agent> waitForAgent(
        clazz: Class<T>
    ): T? = suspendCancellableCoroutine { continuation ->
        registerAgentReadyListener(clazz, AgentReadyContinuationListener(continuation))
    }

    /**
     * Null when there is no platform, no registry or no game session agent.
     */
    fun getGamePlaySessionId(): String? {
        return netflixPlatform
            ?.getAgentRegistry()
            ?.getAgent(GameSessionAgent::class.java)
            ?.getSessionId()
    }

    fun getGameSdkType(): GameSdkType {
        return when (Platform.UNITY) {
            Platform.UNITY -> GameSdkType.Unity
            Platform.ANDROID -> GameSdkType.Android
            Platform.C -> GameSdkType.C
        }
    }

    /**
     * Property forms of getGamePlaySessionId() and getGameSdkType(), which callers use as well.
     */
    val gamePlaySessionId: String?
        @JvmName("gamePlaySessionIdProperty") get() = getGamePlaySessionId()

    /**
     * The JVM getter name is set by hand because the default one would clash with the function of
     * the same name.
     */
    val gameSdkType: GameSdkType
        @JvmName("gameSdkTypeProperty") get() = getGameSdkType()

    /**
     * The name Kotlin callers use for [netflixPlatform], whose getter already has this JVM name.
     */
    val netflixPlatformProperty: NetflixPlatformImpl?
        @JvmName("netflixPlatformProperty") get() = netflixPlatform
}
