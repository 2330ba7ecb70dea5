package com.netflix.mediaclient.ui.auth.oauth2

import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.request.OAuth2PkceRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Handles the OAuth2 login flow.
 */
class OAuth2LoginFlow(val clLogger: ClLogger = DefaultClLogger()) {

    /**
     * Set only by waitForUserAgent; stays null until a wait has succeeded.
     */
    private var userAgent: UserAgent? = null

    /**
     * Returns the cached user agent, or waits up to 10 seconds for it to become ready.
     * Returns null when the agent fails or the wait times out.
     */
    private suspend fun waitForUserAgent(): UserAgent? {
        // A null from a failed or timed-out wait is never cached, so the next call waits again.
        userAgent?.run { return userAgent }
        userAgent = try {
            withTimeout(10_000L) {
                suspendCancellableCoroutine<UserAgent?> { continuation ->
                    NetflixPlatformProvider.registerAgentReadyListener(
                        UserAgent::class.java,
                        object : AgentReadyListener<UserAgent> {
                            override fun onReady(agent: UserAgent) {
                                continuation.resume(agent)
                            }

                            // Failure resumes with null instead of throwing, so execute reports
                            // NGP_PLATFORM_NOT_CREATED rather than raising.
                            override fun onFailed() {
                                continuation.resume(null)
                            }
                        })
                }
            }
        } catch (e: TimeoutCancellationException) {
            // A timeout after 10 seconds is mapped to null, the same outcome as onFailed.
            null
        }
        return userAgent
    }

    /**
     * Executes the OAuth2 login flow.
     *
     * Waits for the user agent, then requests the OAuth login URL.
     *
     * @return [Result] with status code and, on success, the login URL.
     */
    suspend fun execute(): Result = withContext(Dispatchers.IO) {
        // Without a user agent no login URL request is made.
        val userAgent = waitForUserAgent()
            ?: return@withContext Result(statusCode = StatusCode.NGP_PLATFORM_NOT_CREATED)

        val authFlow = OAuth2PkceRequest(userAgent.graphQLClient(), clLogger)
        val response = authFlow.requestPkce()

        // Error statuses from the request are returned unchanged, with loginUrl left null.
        if (response.statusCode.isError()) {
            return@withContext Result(statusCode = response.statusCode)
        }
        val output = response.authorizationUrl
        Log.d("nf_OAuth2LoginFlow", "OAuth login url: $output")
        Result(
            statusCode = StatusCode.OK,
            loginUrl = output
        )
    }

    companion object

    /**
     * Result wrapper for OAuth2 login flow execution.
     */
    data class Result(val statusCode: StatusCode, val loginUrl: String? = null)
}
