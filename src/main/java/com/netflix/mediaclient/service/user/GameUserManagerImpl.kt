/*
 * Exposes UserAgent's login, profile, configuration and signup operations as the GameUserManager
 * service agent. Plain getters and UserAgent's own suspend calls are forwarded as they are. The
 * configuration and signup requests turn UserAgent's callback style into suspend functions through
 * suspendCancellableCoroutine and one of this package's callback classes. Every suspend method
 * catches TimeoutCancellationException and returns a timeout result instead of throwing. The
 * listeners map is the only mutable state here, pairing each caller listener with the wrapper
 * registered on UserAgent.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.AccountUpgradeConfigResult
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.mediaclient.ui.api.RegistrationConfigResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * platformClientContext, hamletUrls and clLogger only feed ServiceAgent; userAgent does the work
 * and sdkConfigAgent supplies the trial status.
 */
class GameUserManagerImpl(
    platformClientContext: PlatformClientContext,
    hamletUrls: List<String>,
    clLogger: ClLogger,
    private val userAgent: UserAgent,
    private val sdkConfigAgent: SdkConfigAgent
) : ServiceAgent(
    platformClientContext,
    hamletUrls,
    clLogger,
), GameUserManager {

    override val agentName: String
        get() = "GameUserManager"

    /**
     * Keyed by the caller's listener and valued by the wrapper actually registered on userAgent;
     * removeListener needs that exact wrapper instance, and without this map it could not
     * unregister it.
     */
    private val listeners = mutableMapOf<GameUserManager.UserEventListener, UserStatusListener>()

    override fun addListener(listener: GameUserManager.UserEventListener) {
        // Wrapper that turns UserAgent's status events into GameUserManager callbacks, each
        // reported with CommonStatus.OK.
        val userStatusListener = object : SimpleUserStatusListener() {
            // Profile guid and name are read from userAgent when the event fires; the name is null
            // if there is no current profile, and the last argument is always null.
            override fun onLogin() {
                val userProfile = userAgent.currentProfile
                listener.onLoginComplete(
                    CommonStatus.OK,
                    userAgent.currentProfileGuid,
                    userProfile?.profileName,
                    null
                )
            }

            override fun onLogout(reason: UserAgent.LogoutReason?) {
                // The reason's enum name is forwarded, or null when UserAgent gives no reason.
                listener.onLogoutComplete(CommonStatus.OK, reason?.name)
            }

            override fun onProfileChange(success: Boolean) {
                // A failed profile change produces no callback at all, so listeners only see
                // successful switches.
                if (success) {
                    val userProfile = userAgent.currentProfile
                    listener.onProfileChangeComplete(
                        CommonStatus.OK,
                        userAgent.currentProfileGuid,
                        userProfile?.profileName,
                        null
                    )
                }
            }
        }
        // put returns the wrapper stored earlier for the same listener; unregistering it before
        // adding the new one keeps one wrapper per listener, so adding twice does not deliver each
        // event twice.
        listeners.put(listener, userStatusListener)?.let {
            userAgent.removeListener(it)
        }
        userAgent.addListener(userStatusListener)
    }

    override fun removeListener(listener: GameUserManager.UserEventListener) {
        // A listener that was never added is ignored. The map entry is removed here.
        listeners.remove(listener)?.let {
            userAgent.removeListener(it)
        }
    }

    /**
     * A timeout cancellation raised during the forwarded call becomes a LOGIN_TIMEOUT result with
     * every other field null instead of an exception.
     */
    override suspend fun loginUser(params: LoginParams): UserAgent.LoginResult {
        return try {
            userAgent.loginUser(params)
        } catch (e: TimeoutCancellationException) {
            UserAgent.LoginResult(CommonStatus.LOGIN_TIMEOUT, null, null, null)
        }
    }

    override suspend fun selectProfile(email: String, password: String?): UserAgent.SelectProfileResult {
        return try {
            userAgent.selectProfile(email, password)
        } catch (e: TimeoutCancellationException) {
            // Timeout maps to SELECT_PROFILE_TIMEOUT with both payload fields null.
            UserAgent.SelectProfileResult(
                CommonStatus.SELECT_PROFILE_TIMEOUT,
                null,
                null
            )
        }

    }

    override suspend fun refreshProfiles(): Status {
        return try {
            val status = userAgent.refreshProfiles()
            // Only the status code is copied into a new NetflixStatus; anything else the returned
            // status carried is dropped.
            NetflixStatus(status.statusCode)
        } catch (e: TimeoutCancellationException) {
            timeoutStatus()
        }
    }

    override fun getUserType(): UserType? {
        return userAgent.userType
    }

    override fun getGuestAccountData(): GuestAccountData? {
        return userAgent.guestAccountData
    }

    override val profiles: Array<UserProfile>? get() {
        return userAgent.allProfiles
    }

    override val currentProfile: UserProfile? get() {
        return userAgent.currentProfile
    }

    /**
     * Returns the status userAgent.logoutUser gives, or TIMEOUT if a timeout cancellation escapes
     * it.
     */
    override suspend fun logout(): Status {
        return try {
            userAgent.logoutUser()
        } catch (e: TimeoutCancellationException) {
            timeoutStatus()
        }
    }

    override suspend fun fetchLoginConfig(): LoginConfigResult {
        return try {
            // Suspends until LoginConfigCallback resumes the continuation from either of its
            // methods; passing this lets the callback read the trial status at completion.
            // Cancelling the caller cancels the wait, and a later resume is then ignored.
            suspendCancellableCoroutine { continuation ->
                userAgent.getNgpLoginConfiguration(LoginConfigCallback(continuation, this@GameUserManagerImpl))
            }
        } catch (e: TimeoutCancellationException) {
            // Even on timeout the result carries the current trial status; only the configuration
            // data is null.
            LoginConfigResult(CommonStatus.TIMEOUT, getGameTrialStatus(), null)
        }
    }

    /**
     * Read through to sdkConfigAgent on every call with no caching; the three config callbacks
     * call this from their completion methods.
     */
    fun getGameTrialStatus(): NGP_GameTrialStatus = sdkConfigAgent.getGameTrialStatus()

    override suspend fun fetchRegistrationConfig(): RegistrationConfigResult {
        return try {
            // Same bridge as fetchLoginConfig, using RegistrationConfigCallback.
            suspendCancellableCoroutine { continuation ->
                userAgent.getNgpRegistrationConfiguration(RegistrationConfigCallback(continuation, this@GameUserManagerImpl))
            }
        } catch (e: TimeoutCancellationException) {
            RegistrationConfigResult(CommonStatus.TIMEOUT, getGameTrialStatus(), null)
        }
    }

    override suspend fun fetchAccountUpgradeConfig(): AccountUpgradeConfigResult {
        return try {
            // Same bridge again, with AccountUpgradeCallback.
            suspendCancellableCoroutine { continuation ->
                userAgent.getNgpAccountUpgradeConfiguration(AccountUpgradeCallback(continuation, this@GameUserManagerImpl))
            }
        } catch (e: TimeoutCancellationException) {
            AccountUpgradeConfigResult(CommonStatus.TIMEOUT, getGameTrialStatus(), null)
        }
    }

    override suspend fun signupRegistrationSubmit(
        userEmail: String,
        signupRegistrationInputFields: NGPSignupRegistrationInputFields
    ): StatusWithFlowState {
        Log.d("nf_agent", "signupRegistrationSubmit flowkey $userEmail")
        return try {
            // The signup steps below share one pattern: suspend until a step callback resumes with
            // OK or the failure status plus any flow state, and map a timeout to TIMEOUT with no
            // flow state.
            suspendCancellableCoroutine { continuation ->
                userAgent.signupRegistrationSubmit(
                    userEmail,
                    signupRegistrationInputFields,
                    RegistrationSubmitCallback(continuation)
                )
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(CommonStatus.TIMEOUT, null)
        }
    }

    override suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState {
        return try {
            suspendCancellableCoroutine { continuation ->
                userAgent.signupReturningAccountContinue(
                    flowKey,
                    SystemSignupCallback(continuation)
                )
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(CommonStatus.TIMEOUT, null)
        }
    }

    override suspend fun signupAccountConfirm(
        userEmail: String,
        signupAccountConfirmInputFields: NGPSignupAccountConfirmInputFields
    ): StatusWithFlowState {
        return try {
            suspendCancellableCoroutine { continuation ->
                userAgent.signupAccountConfirm(
                    userEmail,
                    signupAccountConfirmInputFields,
                    SignupAccountConfirmCallback(continuation)
                )
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(CommonStatus.TIMEOUT, null)
        }
    }

    override suspend fun signupCreateGuestAccount(): StatusWithFlowState {
        return try {
            suspendCancellableCoroutine { continuation ->
                userAgent.signupCreateGuestAccount(
                    SignupCreateGuestCallback(continuation)
                )
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(CommonStatus.TIMEOUT, null)
        }
    }

    override suspend fun signupRegisteredGuest2Member(): StatusWithFlowState {
        return try {
            suspendCancellableCoroutine { continuation ->
                userAgent.signupRegisteredGuest2Member(
                    SignupRegisteredGuest2MemberCallback(continuation)
                )
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(CommonStatus.TIMEOUT, null)
        }
    }

    override suspend fun signupGuest2RegisteredGuest(
        flowKey: String,
        registrationInputFields: NGPSignupRegistrationInputFields
    ): StatusWithFlowState {
        Log.d("nf_agent", "signupGuest2RegisteredGuest flowkey $flowKey")
        return try {
            suspendCancellableCoroutine { continuation ->
                userAgent.signupGuest2RegisteredGuest(
                    flowKey,
                    registrationInputFields,
                    SignupGuest2RegisteredCallback(continuation)
                )
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(CommonStatus.TIMEOUT, null)
        }
    }


    override suspend fun claimGuestAccount(
        email: String,
        stubSignup: Boolean
    ): NetflixResult<String> {
        return try {
            userAgent.claimGuestAccount(email, stubSignup)
        } catch (e: TimeoutCancellationException) {
            // Timeout becomes an error result with code -1 and a fixed message rather than a
            // thrown exception.
            NetflixResult.withError(
                -1,
                "claimGuestAccount Timeout occurred"
            )
        }
    }

    /**
     * Initialisation does no work of its own and reports OK to ServiceAgent at once.
     */
    override fun doInit() {
        val status = CommonStatus.OK
        initCompleted(status)
    }

    /**
     * Shared by refreshProfiles and logout so both report the same TIMEOUT status.
     */
    private fun timeoutStatus(): Status {
        return CommonStatus.TIMEOUT
    }
}
