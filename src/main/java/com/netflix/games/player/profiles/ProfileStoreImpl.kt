/*
 * Looks up the current member profile and wraps it in a NetflixResult holding either profile data
 * or an error code. getCurrentProfile first reads the profile from the user agent and a tag string
 * from the video agent. It checks platform readiness before profile selection, so an uninitialized
 * platform yields -2 even when no profile is chosen. Each error result is reported with a fresh
 * request id and that tag.
 */
package com.netflix.games.player.profiles

import android.view.KeyEvent
import android.view.ViewConfiguration
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.ILogger
import com.netflix.games.logging.TaggedLogger
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.VideoAgent
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.agent.CloudGamesAgent
import com.netflix.nfgsdk.internal.playeridentity.ErrorReporter
import java.lang.reflect.Method
import java.util.UUID

/**
 * Responsible for retrieving information about the current member profile.
 */
internal class ProfileStoreImpl(
    private val platform: NetflixPlatform,
    private val agent: UserAgent,
    private val cloudGamesAgent: VideoAgent,
    private val gdclAgent: SdkConfigAgent,
    clLogger: ClLogger,
    override val logger: ILogger,
    override val tag: String = "ProfileStoreImpl"
) : TaggedLogger, ProfileStore {
    /**
     * One reporter per store, shared by the error reports here and by each ProfileServiceImpl this
     * store creates.
     */
    private val errorReporter = ErrorReporter(clLogger)

    override fun getCurrentProfile(): NetflixResult<CurrentProfile> {
        val netflixProfile = agent.currentProfile
        // The agent's value is read through a cached reflective lookup
        val agentTag = try {
            val cached = MethodCache.getCached(-76035804)
            ((cached ?: MethodCache.resolve(
                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 46,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 261,
                -957721006,
                false,
                "CompositeMetricsCollector",
                emptyArray<Class<*>>()
            )) as Method).invoke(cloudGamesAgent) as String?
        } catch (e: Throwable) {
            // Method.invoke wraps failures of the called method in an InvocationTargetException,
            // so its cause is rethrown; a throwable without a cause is rethrown as is.
            throw e.cause ?: e
        }
        // Each call gets its own id, so separate failed calls can be told apart in the reports.
        val requestId = UUID.randomUUID().toString()
        val result = when {
            !platform.isInitialized -> {
                w("getCurrentProfile() returned platform not initialized")
                NetflixResult.withError(-2, "Platform not initialized")
            }

            (netflixProfile == null || agent.shouldShowProfileGateOrMenu()) -> {
                // Also reached when a profile exists but the agent still wants the profile gate or
                // menu shown.
                w("getCurrentProfile() No profile was selected")
                NetflixResult.withError(-3, "No profile was selected")
            }

            else -> {
                // This branch casts the video agent to CloudGamesAgent, so the agent must be of
                // that type or the cast throws here.
                val currentProfile = CurrentProfileImpl(
                    memberId = netflixProfile.ucid,
                    displayName = netflixProfile.fullHandle,
                    preferredLanguage = netflixProfile.gamePreferredLanguage,
                    service = ProfileServiceImpl(
                        gamerProfileId = netflixProfile.gamerProfileId,
                        gamerAccessToken = netflixProfile.gamerAccessToken,
                        errorReporter = errorReporter,
                        cloudGamesAgent = cloudGamesAgent as CloudGamesAgent,
                        gdclAgent = gdclAgent
                    )
                )
                NetflixResult.withData(currentProfile)
            }
        }
        // Successful results are returned without any report.
        result.error?.let { error ->
            errorReporter.log(requestId, agentTag, error)
        }
        return result
    }

    override fun setPreferredLanguage(bcp47Code: String) {
        agent.setPreferredLanguage(bcp47Code)
    }
}
