/*
 * Decides whether the current player may enter the game and publishes that decision as an
 * AccessResult. checkPlayerAccess picks an online or offline path from accessConfig. The online
 * path branches on the user agent's sign-in state, runs shared-logout and forced-logout checks,
 * and then asks the validator for NGP access, mapping the returned status codes to an AccessState.
 * The offline path depends only on the locally stored sign-in state and the validator's
 * offline-login check. Some online outcomes that report a network error fall back to the offline
 * path.
 */
package com.netflix.games.player.access

import com.netflix.games.cl.ClLogger
import com.netflix.games.config.AccessConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.UserManager
import com.netflix.mediaclient.service.user.login.NgpStatusMapper
import com.netflix.mediaclient.service.webclient.model.leafs.game.NgpTokenResult
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.AccessCheck
import com.netflix.nfgsdk.internal.validation.Validator

/**
 * Every constructor dependency except accessConfig is passed straight to the AccessCheck base,
 * which exposes them through userAgent(), validator(), settings() and userRepository.
 */
class PlayerAccessChecker(
    context: GameAppContext,
    platform: NetflixPlatform,
    userAgent: UserAgent,
    logger: ClLogger,
    userRepository: UserManager,
    validator: Validator,
    appId: String,
    private val accessConfig: AccessConfig
) : AccessCheck(context, platform, userAgent, logger, userRepository, validator, appId) {

    /**
     * The result is published before it is returned, so an online check that falls back to offline
     * publishes only the final offline result, once.
     */
    override suspend fun checkPlayerAccess(): AccessResult {
        val accessResult = if (accessConfig.isOnline()) {
            checkOnlineAccess()
        } else {
            checkOfflineAccess()
        }
        publishResult(accessResult)
        return accessResult
    }

    private suspend fun checkOnlineAccess(): AccessResult {
        Log.d(TAG, "checkPlayerAccess connected ${userAgent().userState}")

        // The SignedIn and SignedInForceSelectProfile branches return from the method directly, so
        // only the results of the other three states reach the network-error fallback below.
        var accessResult = when (userAgent().userState) {
            UserAgent.UserState.NotSignedIn -> {
                Log.d(TAG, "checkPlayerAccess NotSignedIn. Start login flow...")
                // The SSO flow's own AccessResult becomes the answer, so a network error it
                // reports is retried offline below.
                userAgent().startSsoFlow()
            }

            UserAgent.UserState.SignedIn -> {
                // A forced logout from the validator takes precedence over the shared-logout check
                // and the NGP access request.
                if (validator().shouldForceLogout()) {
                    Log.d(TAG, "force logout performed on SignedIn")
                    return forceLogout()
                } else {
                    Log.d(TAG, "checkPlayerAccess SignedIn")
                    val gprProfileGuid = userAgent().accountGuid
                    return checkSharedLogoutAndNgpAccess("onlineSignedIn", gprProfileGuid)
                }
            }

            UserAgent.UserState.SignedInForceSelectProfile -> {
                if (validator().shouldForceLogout()) {
                    Log.d(TAG, "force logout performed on SignedInForceSelectProfile")
                    return forceLogout()
                } else {
                    val gprProfileGuid = userAgent().accountGuid
                    return checkSharedLogoutNoProfile(gprProfileGuid)
                }
            }

            UserAgent.UserState.SignedInAwaitTos -> {
                Log.d(TAG, "checkPlayerAccess SignedInAwaitTos")
                AccessResult(AccessState.SHOW_REGISTRATION_SCREEN, CommonStatus.OK, "SHOW_REGISTRATION_SCREEN")
            }

            UserAgent.UserState.SignedInAwaitFinishSignup -> {
                Log.d(TAG, "checkPlayerAccess SignedInAwaitFinishSignup")
                AccessResult(AccessState.SHOW_COPY_LINK, CommonStatus.OK, "SHOW_COPY_LINK")
            }
        }

        // A TRY_OFFLINE_ON_NETWORK_ERROR result is never returned as is from here; it is replaced
        // by whatever the offline check decides.
        if (accessResult.state == AccessState.TRY_OFFLINE_ON_NETWORK_ERROR) {
            Log.d(TAG, "CheckAccess network error, try check access offline")
            accessResult = checkOfflineAccess()
        }

        return accessResult
    }

    /**
     * The logout request's result is only logged; the returned state is PLAYER_ACCESS_LOST with an
     * OK status whatever that request yields.
     */
    private suspend fun forceLogout(): AccessResult {
        val sharedLogoutResult = userAgent().requestNgpAccessLogout(UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested)
        Log.d(TAG, "Shared logout result $sharedLogoutResult")
        return AccessResult(AccessState.PLAYER_ACCESS_LOST, CommonStatus.OK, "Logout suggested")
    }

    private suspend fun checkSharedLogoutAndNgpAccess(reason: String, gprProfileGuid: String): AccessResult {
        Log.v(TAG, "checkSharedLogoutAndNgpAccess $reason")

        // When the shared-logout check says to log out, the NGP access request is skipped
        // entirely.
        val shouldLogout = userAgent().performSharedLogoutCheck(gprProfileGuid)
        return if (shouldLogout) {
            val sharedLogoutResult = userAgent().requestSharedLogout()
            Log.d(TAG, "Shared logout result $sharedLogoutResult")
            AccessResult(AccessState.PLAYER_ACCESS_LOST, CommonStatus.OK, "Forced logout")
        } else {
            val checkNgpAccessResult = validator().checkNgpAccess(metricKey())
            when (checkNgpAccessResult) {
                is NgpTokenResult.Success -> {
                    // A Success whose status carries no code is treated as INTERNAL_ERROR, which
                    // maps to SHOW_ERROR unless a denial or limit code overrides it.
                    val statusCode = checkNgpAccessResult.status.getStatusCode() ?: StatusCode.INTERNAL_ERROR
                    val moderation = checkNgpAccessResult.deniedError
                    val moderationStatusCode = moderation?.let {
                        NgpStatusMapper.accessStatus(it.action, it.localizedMessage).getStatusCode()
                    }
                    var messageToShow = moderation?.moderationMessage
                    val restrictSharingDetails = checkNgpAccessResult.limitError
                    // The code that decides the state comes from the sharing-limit error first,
                    // then the moderation denial, then the overall status. For example, with no
                    // limitError and a deniedError that maps to NGP_ACCESS_PROFILE_BANNED, the
                    // state is MODERATION_ENFORCEMENT even when the overall status is OK. If a
                    // mapper yields no code, the next source is used.
                    val restrictSharingEnforcement = restrictSharingDetails?.let {
                        NgpStatusMapper.limitStatus(it.reason, it.localizedMessage).getStatusCode()
                    } ?: moderationStatusCode ?: statusCode

                    // Any code not listed here, including network errors inside a Success, becomes
                    // SHOW_ERROR.
                    var state = when (restrictSharingEnforcement) {
                        StatusCode.OK -> AccessState.PLAYER_ACCESS_OK
                        StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED -> AccessState.SHOW_PROFILE_GATE
                        StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED, StatusCode.NGP_ACCESS_FORCE_LOGOUT -> AccessState.PLAYER_ACCESS_LOST
                        StatusCode.NGP_ACCESS_PROFILE_BANNED, StatusCode.NGP_ACCESS_PROFILE_SUSPENDED, StatusCode.NGP_ACCESS_PROFILE_WARNED -> AccessState.MODERATION_ENFORCEMENT
                        else -> AccessState.SHOW_ERROR
                    }

                    // This cast throws ClassCastException if userAgent() returns any UserAgent
                    // that is not a UserAgentImpl.
                    val userAgentImpl = userAgent() as UserAgentImpl
                    // Only an OK result is redirected, and the first matching check wins: the
                    // profile gate or menu comes first, then discovery home, then the discovery
                    // profile gate.
                    if (state == AccessState.PLAYER_ACCESS_OK && userAgentImpl.shouldShowProfileGateOrMenu()) {
                        state = AccessState.SHOW_PROFILE_GATE
                    } else if (state == AccessState.PLAYER_ACCESS_OK && settings().shouldShowDiscoveryHome()) {
                        state = AccessState.SHOW_DISCOVERY_HOME
                    } else if (state == AccessState.PLAYER_ACCESS_OK && settings().shouldShowDiscoveryProfileGate()) {
                        state = AccessState.SHOW_DISCOVERY_PROFILE_GATE
                    }

                    // return corresponding result
                    AccessResult(
                        state,
                        NetflixStatus(restrictSharingEnforcement),
                        reason,
                        userRepository.profileGateReason(),
                        moderationMessage = messageToShow,
                        errorDetail = checkNgpAccessResult.traceId
                    ).also {
                        // The reported status is the deciding code rather than the overall status,
                        // and the trace id is attached as errorDetail for both Success and
                        // Failure.
                        Log.d(TAG, "checkNgpAccess: $it")
                    }
                }

                is NgpTokenResult.Failure -> {
                    // Only a network-error code yields TRY_OFFLINE_ON_NETWORK_ERROR; every other
                    // failure is shown as an error.
                    val state = if (checkNgpAccessResult.status.getStatusCode().isNetworkError()) {
                        AccessState.TRY_OFFLINE_ON_NETWORK_ERROR
                    } else {
                        AccessState.SHOW_ERROR
                    }
                    Log.d(TAG, "checkNgpAccess: onGameCheckAccessError ${checkNgpAccessResult.status.getStatusCode()} nextState: $state")
                    AccessResult(state, checkNgpAccessResult.status, reason, errorDetail = checkNgpAccessResult.traceId)
                }
            }
        }
    }

    /**
     * A profile must be chosen in this state, so no NGP access request is made. The player either
     * goes to the profile gate with the currentProfileIncomplete reason or is logged out by the
     * shared-logout check.
     */
    private suspend fun checkSharedLogoutNoProfile(gprProfileGuid: String): AccessResult {
        val shouldLogout = userAgent().performSharedLogoutCheck(gprProfileGuid)
        Log.i(TAG, "checkSharedLogoutNoProfile shouldLogout=$shouldLogout")

        return if (!shouldLogout) {
            Log.i(TAG, "checkPlayerAccess SignedInForceSelectProfile, start profile gate")
            AccessResult(
                AccessState.SHOW_PROFILE_GATE,
                CommonStatus.OK,
                profileGateReason = ProfileGateReason.currentProfileIncomplete
            )
        } else {
            val sharedLogoutResult = userAgent().requestSharedLogout()
            Log.d(TAG, "Shared logout result $sharedLogoutResult")
            AccessResult(AccessState.PLAYER_ACCESS_LOST, CommonStatus.OK, "Shared logout")
        }
    }

    /**
     * Makes no network requests and is not suspending. It trusts the stored sign-in state, and
     * every result it returns is marked offlineAccess = true.
     */
    private fun checkOfflineAccess(): AccessResult {
        val userAgentImpl = userAgent() as UserAgentImpl
        Log.i(TAG, "checkPlayerAccess offline ${(userAgent() as UserAgentImpl).userState}")
        return when ((userAgent() as UserAgentImpl).userState) {
            UserAgent.UserState.SignedIn, UserAgent.UserState.SignedInForceSelectProfile -> {
                // Both signed-in states get the same treatment offline: a valid offline login
                // admits the player, and an invalid one yields SHOW_ERROR with
                // OFFLINE_LOGIN_INVALID.
                if (validator().isOfflineLoginValid()) {
                    Log.d(TAG, "checkPlayerAccess offline. OfflineAlreadyLoggedIn.")
                    // The same profile-gate check as the online path applies here, but the
                    // discovery home and discovery profile gate checks are not made offline.
                    if (userAgentImpl.shouldShowProfileGateOrMenu()) {
                        AccessResult(
                            AccessState.SHOW_PROFILE_GATE,
                            CommonStatus.OK,
                            profileGateReason = userRepository.profileGateReason(),
                            offlineAccess = true
                        )
                    } else {
                        AccessResult(
                            AccessState.PLAYER_ACCESS_OK,
                            CommonStatus.OK,
                            "OfflineAlreadyLoggedIn",
                            offlineAccess = true
                        )
                    }
                } else {
                    AccessResult(AccessState.SHOW_ERROR, CommonStatus.OFFLINE_LOGIN_INVALID, null, offlineAccess = true)
                }
            }

            else -> {
                // NotSignedIn, SignedInAwaitTos and SignedInAwaitFinishSignup all end here,
                // because none of them can be resolved without a connection.
                Log.e(TAG, "checkPlayerAccess offline. SdkInitFailed.")
                AccessResult(AccessState.SHOW_ERROR, CommonStatus.SDK_INIT_FAILED, offlineAccess = true)
            }
        }
    }

    companion object {
        /**
         * This is the log tag for every message this class writes through Log.
         */
        private const val TAG = "nf_OnlineCheckAccessWorkflow"
    }
}
