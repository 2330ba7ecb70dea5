package com.netflix.mediaclient.ui.auth

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.flow.Flow

/**
 * What the sign-in screens ask of the signed-in user: login and logout, the signup steps, the
 * login and registration configurations and the profiles. The suspend members answer when the
 * platform has answered.
 */
interface AuthRepository {

    /** true on every login, false on every logout. */
    fun loggedInsStatusFlow(): Flow<Boolean>

    /** The signup flow state remembered before the auth screens were opened, if any. */
    fun fetchLastSignupFlowState(): SignupFlowState?

    fun isEndOfTrial(context: Context): Boolean

    fun endOfTrialAccepted(context: Context)

    fun shouldShowAccountTransfer(): Boolean

    /** How a guest's progress goes over to the member: merged, or one side kept; null without the config. */
    fun fetchGuestTransferType(): LocalNotificationScheduled?

    /** Whether the player has played the current game; true while that is unknown. */
    fun hasPlayedGame(): Boolean

    /** The client id of the game the SDK runs in, where it is known; null otherwise. */
    fun getCurrentClientId(context: Context): String?

    fun getUserType(): UserType?

    fun getGuestAccountData(): GuestAccountData?

    suspend fun login(params: LoginParams): Pair<Status, SignupFlowState?>

    suspend fun logout(): Status

    suspend fun signupAccountConfirm(flowKey: String, inputFields: NGPSignupAccountConfirmInputFields): StatusWithFlowState

    suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState

    suspend fun signupCreateGuestAccount(): StatusWithFlowState

    suspend fun signupRegisteredGuest2Member(): StatusWithFlowState

    suspend fun signupRegistrationSubmit(flowKey: String, inputFields: NGPSignupRegistrationInputFields): FetchRegistrationSubmitResult

    suspend fun signupGuest2RegisteredGuest(flowKey: String, inputFields: NGPSignupRegistrationInputFields): FetchRegistrationSubmitResult

    suspend fun claimGuestAccount(guestPlayerId: String, userChoseGuestForTransfer: Boolean): NetflixResult<String>

    suspend fun getProfilesList(): ProfilesListResult

    suspend fun refreshProfiles(): Status

    suspend fun isProfileReadyToUse(): Boolean

    suspend fun fetchLoginConfig(): FetchLoginConfigResult

    suspend fun fetchRegistrationConfig(): FetchRegistrationConfigResult

    /** The games logo's address in the player's language; null when it can't be had. */
    suspend fun getLocalizedNetflixGamesLogo(): String?

    data class FetchLoginConfigResult(
        val status: Status,
        val config: NgpLoginConfigurationQuery.Data?,
    ) {
        val countries: List<NgpLoginConfigurationQuery.Country>?
            get() = config?.countries
    }

    data class FetchRegistrationConfigResult(
        val status: Status,
        val data: NgpRegistrationConfigurationMutation.Data?,
    )

    /** The submitted fields travel back with the answer, for the "account exists" choice. */
    data class FetchRegistrationSubmitResult(
        val status: Status,
        val inputFields: NGPSignupRegistrationInputFields,
        val flowState: SignupFlowState?,
    )

    data class ProfilesListResult(
        val status: Status,
        val profiles: List<UserProfile>,
        val currentProfile: UserProfile?,
    )
}
