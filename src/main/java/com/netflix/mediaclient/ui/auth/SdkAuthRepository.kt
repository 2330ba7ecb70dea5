/*
 * Every method follows the same path: fetch an agent through one of the three registry getters,
 * forward the call, and turn a missing agent into a fixed failure value instead of throwing. That
 * value is INTERNAL_ERROR with a null flow state for the signup steps, an error result for the
 * claim, and false, null or an empty flow for the queries. A few answers come from elsewhere:
 * SharedPreferences for the end of trial, static holders for the last signup flow state and the
 * transfer flag, and the automation switches for the client id. The class keeps no state of its
 * own, so calls can come in any order.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.TransferStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.service.user.loginStatusFlow
import com.netflix.mediaclient.service.user.transfer.PlayerTransferUtils
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.ui.auth.welcome.guestmode.WelcomeGuestViewModel
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.logo.LogoFetcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * [AuthRepository] over the platform's agents: the signup steps, configurations and profiles go
 * through [GameUserManager], the login status through [UserAgent]. Agents are looked up on each
 * call, so a repository made before the platform is up works once it is. Without the platform
 * every request fails with INTERNAL_ERROR.
 */
class SdkAuthRepository : AuthRepository {

    /**
     * Reads the registry again on each access and is null when either the platform property or
     * this agent is missing, so two reads in one method may give different answers.
     */
    private val gameUserManager: GameUserManager?
        get() = NetflixPlatformProvider.netflixPlatformProperty
            ?.getAgentRegistry()
            ?.getAgent(GameUserManager::class.java)

    private val userAgent: UserAgent?
        get() = NetflixPlatformProvider.netflixPlatformProperty
            ?.getAgentRegistry()
            ?.getAgent(UserAgent::class.java)

    private val sdkConfigAgent: SdkConfigAgent?
        get() = NetflixPlatformProvider.netflixPlatformProperty
            ?.getAgentRegistry()
            ?.getAgent(SdkConfigAgent::class.java)

    /**
     * Without a user agent the empty flow completes without emitting anything, so a collector
     * receives neither true nor false.
     */
    override fun loggedInsStatusFlow(): Flow<Boolean> =
        userAgent?.let { loginStatusFlow(it) } ?: emptyFlow()

    /**
     * Reads a static holder and asks no agent, so the answer does not depend on the platform being
     * up.
     */
    override fun fetchLastSignupFlowState(): SignupFlowState? = SdkLastSignupFlowState.lastSignupFlowState

    // Set by the user agent when a non-member's trial ended while signed in
    override fun isEndOfTrial(context: Context): Boolean =
        PreferenceUtils.getBooleanPref(context, PREF_END_OF_TRIAL, false)

    /**
     * Removes the key rather than writing false, so isEndOfTrial falls back to its default of
     * false afterwards.
     */
    override fun endOfTrialAccepted(context: Context) {
        PreferenceUtils.removePref(context, PREF_END_OF_TRIAL)
    }

    override fun shouldShowAccountTransfer(): Boolean = TransferStatus.isTransferRequired

    /**
     * Null only when the config agent is missing; with an agent, registered guest mode on gives
     * MERGEABLE and off gives UNMERGEABLE.
     */
    override fun fetchGuestTransferType(): LocalNotificationScheduled? = sdkConfigAgent?.let {
        if (it.isRegisteredGuestModeEnabled()) LocalNotificationScheduled.MERGEABLE else LocalNotificationScheduled.UNMERGEABLE
    }

    // True without the platform, as the config agent answers while the game is unknown
    override fun hasPlayedGame(): Boolean = sdkConfigAgent?.hasPlayedGame() ?: true

    // The SDK is handed no client id of its game: only the automation switches name one, each a
    // game whose welcome billboard ships with the SDK
    override fun getCurrentClientId(context: Context): String? = when {
        // Kraken is checked first, so with both switches on the Kraken client id is returned.
        PlayerTransferUtils.isKrakenGuestModeEnabled(context) -> WelcomeGuestViewModel.KRAKEN_CLIENT_ID
        PlayerTransferUtils.isPuzzledGuestModeEnabled(context) -> WelcomeGuestViewModel.PUZZLED_CLIENT_ID
        else -> null
    }

    /**
     * Null without the platform.
     */
    override fun getUserType(): UserType? = gameUserManager?.getUserType()

    override fun getGuestAccountData(): GuestAccountData? = gameUserManager?.getGuestAccountData()

    override suspend fun login(params: LoginParams): Pair<Status, SignupFlowState?> {
        // The elvis returns early when no manager is found; otherwise the status and flow state
        // are copied out of the manager's result as they are.
        val result = gameUserManager?.loginUser(params) ?: return CommonStatus.INTERNAL_ERROR to null
        return result.status to result.flowState
    }

    override suspend fun logout(): Status = gameUserManager?.logout() ?: CommonStatus.INTERNAL_ERROR

    /**
     * Like the other signup steps, a missing manager gives the shared noPlatform value in place of
     * a call.
     */
    override suspend fun signupAccountConfirm(
        flowKey: String,
        inputFields: NGPSignupAccountConfirmInputFields,
    ): StatusWithFlowState = gameUserManager?.signupAccountConfirm(flowKey, inputFields) ?: noPlatform()

    override suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState =
        gameUserManager?.signupReturningAccountContinue(flowKey) ?: noPlatform()

    override suspend fun signupCreateGuestAccount(): StatusWithFlowState =
        gameUserManager?.signupCreateGuestAccount() ?: noPlatform()

    override suspend fun signupRegisteredGuest2Member(): StatusWithFlowState =
        gameUserManager?.signupRegisteredGuest2Member() ?: noPlatform()

    override suspend fun signupRegistrationSubmit(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields,
    ): AuthRepository.FetchRegistrationSubmitResult {
        // Whether the manager answers or noPlatform is used, the submitted inputFields go back in
        // the result unchanged.
        val result = gameUserManager?.signupRegistrationSubmit(flowKey, inputFields) ?: noPlatform()
        return AuthRepository.FetchRegistrationSubmitResult(result.status, inputFields, result.flowState)
    }

    override suspend fun signupGuest2RegisteredGuest(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields,
    ): AuthRepository.FetchRegistrationSubmitResult {
        val result = gameUserManager?.signupGuest2RegisteredGuest(flowKey, inputFields) ?: noPlatform()
        return AuthRepository.FetchRegistrationSubmitResult(result.status, inputFields, result.flowState)
    }

    override suspend fun claimGuestAccount(
        guestPlayerId: String,
        userChoseGuestForTransfer: Boolean,
    ): NetflixResult<String> {
        // A missing manager gives an error result with code -1 instead of a status.
        return gameUserManager?.claimGuestAccount(guestPlayerId, userChoseGuestForTransfer)
            ?: NetflixResult.withError(-1, "Netflix platform is not ready")
    }

    // No profile array from the account means the profiles could not be fetched
    override suspend fun getProfilesList(): AuthRepository.ProfilesListResult {
        // Held in a local so that the profiles and currentProfile below come from the same lookup;
        // reading the getter twice could return two different managers.
        val manager = gameUserManager
        val profiles = manager?.profiles
            ?: return AuthRepository.ProfilesListResult(CommonStatus.PROFILES_FETCH_FAILURE, emptyList(), null)
        // The profile array is copied into a new list, and the current profile is passed through
        // even when it is null.
        return AuthRepository.ProfilesListResult(CommonStatus.OK, profiles.toList(), manager.currentProfile)
    }

    override suspend fun refreshProfiles(): Status = gameUserManager?.refreshProfiles() ?: CommonStatus.INTERNAL_ERROR

    /**
     * False when the user agent is missing.
     */
    override suspend fun isProfileReadyToUse(): Boolean = userAgent?.isProfileReadyToUse ?: false

    override suspend fun fetchLoginConfig(): AuthRepository.FetchLoginConfigResult {
        // A missing manager gives INTERNAL_ERROR with a null response; otherwise the status and
        // response are copied across.
        val result = gameUserManager?.fetchLoginConfig()
            ?: return AuthRepository.FetchLoginConfigResult(CommonStatus.INTERNAL_ERROR, null)
        return AuthRepository.FetchLoginConfigResult(result.status, result.response)
    }

    override suspend fun fetchRegistrationConfig(): AuthRepository.FetchRegistrationConfigResult {
        val result = gameUserManager?.fetchRegistrationConfig()
            ?: return AuthRepository.FetchRegistrationConfigResult(CommonStatus.INTERNAL_ERROR, null)
        return AuthRepository.FetchRegistrationConfigResult(result.status, result.response)
    }

    override suspend fun getLocalizedNetflixGamesLogo(): String? {
        // Uses NetflixPlatformProvider.waitForAgent instead of the immediate registry lookup the
        // other methods use, and returns null when that gives no agent.
        val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java) ?: return null
        // A new LogoFetcher is built over the user agent's GraphQL client on every call, and what
        // it fetches is returned as is.
        return LogoFetcher(userAgent.getGraphQLClient()).fetch()
    }

    /**
     * The shared failure for every method returning StatusWithFlowState: INTERNAL_ERROR with no
     * flow state.
     */
    private fun noPlatform() = StatusWithFlowState(CommonStatus.INTERNAL_ERROR, null)

    /**
     * isEndOfTrial and endOfTrialAccepted both use this key, and it must equal the key the writer
     * uses, or the flag is never seen.
     */
    private companion object {
        // Written by UserAgentImpl.requestNgpAccessLogout
        const val PREF_END_OF_TRIAL = "nf_user_end_of_trial"
    }
}
