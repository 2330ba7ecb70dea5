/*
 * Signs a user in with one of several parameter kinds, retrying failed attempts with doubling
 * delays, then passes the fetched account data to handleAccountData. login hands off to
 * loginWithRetry, whose local login() puts a temporary id in the MSL user store and picks a
 * GraphQL request, an OAuth2 session request or a fake resolver by params type. Only when both the
 * request and the account-data step succeed does it log SignInSucceeded and set the signed-in
 * preference. Every other outcome goes through notifyLoginFailed, which logs a failure event and
 * returns the status with the flow state.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.request.LoginRequest
import com.netflix.mediaclient.service.user.requests.LoginRequest as OAuth2LoginRequest
import com.netflix.mediaclient.service.user.signup.LoginResponse as LoginResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

import kotlinx.coroutines.delay

/**
 * Login workflow for handling token/session login with retries,
 * followed by handling of the fetched account data.
 */
internal class LoginWorkflow(
    userAgent: UserAgentImpl,
    msl: MslAgent,
    clLogger: ClLogger
) : AbstractLoginWorkflow(userAgent, msl, clLogger) {

    companion object {
        private const val TAG = "nf_LoginWorkflow"
    }

    /**
     * Execute login workflow with given parameters: login (token or session)
     * with retry, then handle the fetched account data.
     */
    suspend fun login(params: LoginParams): StatusWithFlowState {
            // Execute login with retry
            return loginWithRetry(params)
    }

    /**
     * Login with retry
     */
    private suspend fun loginWithRetry(params: LoginParams): StatusWithFlowState {
        suspend fun login(): LoginResult {
            // An id already present is only logged; the line below overwrites it on every attempt,
            // retries included.
            val userId = userAgent.getMslStore().userStore.getUserId()
            if (userId != null) {
                com.netflix.mediaclient.Log.warn(TAG, "This should NOT happen, userID exist in MSL registry $userId")
            }
            userAgent.getMslStore().userStore.setUserId("TEMP_PROFILE_ID")

            // Params of any other type land in the else branch, where only FakeLoginParams goes on
            // and any other type throws IllegalArgumentException out of login.
            return when (params) {
                is LoginParams.NativeLoginParams -> {
                    val request = LoginRequest(
                        userAgent.getGraphQLClient(),
                        params,
                        userAgent.currentAppLanguage
                    )
                    request.login()
                }
                is LoginParams.OAuth2LoginParams -> {
                    val request = SessionLoginRequest(
                        msl = userAgent.getMslAgent(),
                        clLogger = clLogger,
                        params = params,
                        gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
                    )
                    request.execute()
                }
                else -> {
                    Log.warn(TAG, "Fake login params are not supported in production code")
                    if (params !is LoginParams.FakeLoginParams) {
                        throw IllegalArgumentException("Unsupported login params type: ${params.javaClass}")
                    }
                    params.resolve()
                }
            }
        }
        // The delay doubles after each failure; with a start of 500 ms and maxRetries 3, waits are
        // 500, 1000 and 2000 ms, giving four attempts in all.
        var retryDelayMs = params.retryDelayStartMilliseconds
        var currentRetryCount = 0
        // Taken once, so the reported duration spans all attempts and delays.
        val startTime = TimeSource.currentTimeMillis()
        var result = login()

        while (true) {
            val userData = result.accountData
            // An OK status with null account data counts as a failure and is retried like any
            // other.
            if (result.status.isSucceeded() && userData != null) {
                val status = handleAccountData(userData)
                val duration = TimeSource.currentTimeMillis() - startTime
                // A failure in handleAccountData is not retried; it returns at once through
                // notifyLoginFailed.
                if (status.isSucceeded()) {
                    Log.debug(TAG, "$logTag Login success (retryCount=$currentRetryCount), took $duration ms")
                    Log.debug(TAG, "$logTag notifyPwdLoginSuccessAndLogCL")
                    clLogger.logEvent(SignInSucceeded(params.authType))
                    PreferenceUtils.putBoolean(userAgent.appContext, "nf_user_status_loggedin", true)
                    return StatusWithFlowState(CommonStatus.OK, null)
                } else {
                    Log.error(TAG, "$logTag handleAccountDataFetchedLoginSuccess failed: $status, took $duration ms")
                    val msg = "Handle account data failed after successful login"
                    // authType must be non-null on this path, or the !! throws.
                    return notifyLoginFailed(status, params.authType!!, result.flowState, msg)
                }
            }

            Log.debug(TAG, "$logTag Login failed with ${result.status.getStatusCode()}, retryCount=$currentRetryCount")
            currentRetryCount++

            if (currentRetryCount <= params.maxRetries) {
                Log.debug(TAG, "Retrying after $retryDelayMs ms")
                delay(retryDelayMs)
                retryDelayMs *= 2
            }

            // Both checks use the same incremented count, so the final failure returns without
            // waiting.
            if (currentRetryCount > params.maxRetries) {
                val duration = TimeSource.currentTimeMillis() - startTime
                val msg = "Login failed after $currentRetryCount attempts, $duration ms elapsed"
                return notifyLoginFailed(result.status, params.authType!!, result.flowState, msg)
            }

            result = login()
        }
    }

    /**
     * Notify login failure
     */
    private fun notifyLoginFailed(
        status: Status,
        type: AuthType,
        state: SignupFlowState?,
        message: String
    ): StatusWithFlowState {
        Log.debug(TAG, "$logTag notifyPwdLoginFailAndLogCL $status")
        // The error details carry the status code's name, its numeric value as text and the
        // message.
        clLogger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    status.getStatusCode().name,
                    status.getStatusCode().getValue().toString(),
                    true,
                    null,
                    arrayOf(message)
                ), type
            )
        )
        // The flow state from the last attempt goes back with the status.
        return StatusWithFlowState(status, state)
    }
}

/** The name the user agent uses for this workflow. */
internal typealias PasswordLoginTask = LoginWorkflow

/** The OAuth2 sign-in request, sent through the user store's GraphQL client. */
private fun SessionLoginRequest(
    msl: UserManager,
    clLogger: ClLogger,
    params: LoginParams.OAuth2LoginParams,
    gamePlaySessionId: String?
) = OAuth2LoginRequest(msl.graphQLClient(), clLogger, params, gamePlaySessionId)
