package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.games.player.access.SsoFlowResult
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/**
 * This is the User Agent facade.
 *
 * @see UserAgentImpl
 */
interface UserAgent : Agent {
    /**
     * @return current profile or null if no profile is active.
     */
    val currentProfile: UserProfile?

    /**
     * @return user type [UserType]
     */
    val userType: UserType?

    /**
     * @return user state [UserState]
     */
    val userState: UserState

    /**
     * Suspends until the request completes. The outcome is returned as a SetHandleRequest.Result
     * value rather than through a callback.
     */
    suspend fun setHandle(handle: String): SetHandleRequest.Result

    /**
     * @return accountGuid for current user
     */
    val accountGuid: String
    val currentPlayerId: String?
    fun oneTimeDeleteUserData(): Boolean

    /**
     * @return profileGuid for current user
     */
    val currentProfileGuid: String?

    /**
     * @return an array containing all the members profiles on the current account.
     */
    val allProfiles: Array<UserProfile>?

    /**
     * @return current app language
     */
    val currentAppLanguage: String

    /**
     * Pass the device preferred language. I.e. device default.
     */
    fun setPreferredLanguage(preferredLanguage: String)

    /**
     * This Method will initiate device shared logout.
     */
    suspend fun requestSharedLogout(): Status

    /**
     * Leaving isColdStart at its default of false means a failed refresh is not treated as a cold
     * start. ProfileListRefresher then resets the user repository, and keeps it only when the flag
     * is true.
     */
    suspend fun refreshProfiles(isColdStart: Boolean = false): RefreshAccountResult
    fun requestMslLogout()
    /**
     * Takes the account GUID as a parameter instead of reading accountGuid, so the check is made
     * for whatever GUID the caller passes.
     */
    suspend fun performSharedLogoutCheck(accountGuid: String): Boolean

    val isNonMember: Boolean

    /**
     * Log out user from NGP-Access token.
     */
    suspend fun requestNgpAccessLogout(reason: LogoutReason): Status

    /**
     * Request to acknowledge a moderation warning for the current profile with a unique enforcement ID.
     */
    suspend fun acknowledgeModerationWarningForCurrentProfile(
        enforcementId: String,
    ): NetflixResult<String>

    fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?)

    /**
     * @return true if a user is logged in, false otherwise.
     */
    val isUserLoggedIn: Boolean

    /**
     * @return true if current profile logged in selected and profile was activated, false otherwise.
     */
    fun isCurrentProfileActivated(): Boolean

    val guestAccountData: GuestAccountData?

    /**
     * @return true if it is OK to let the user interact with the current profile or ready to show menu, false otherwise.
     */
    fun shouldShowProfileGateOrMenu(): Boolean

    /**
     * Check if a profile is in a state where it can be used.
     */
    val isProfileReadyToUse: Boolean

    /**
     * pin is nullable. Success or failure comes back in SelectProfileResult, whose
     * localizedMessage carries the error text for failures.
     */
    suspend fun selectProfile(profileId: String?, pin: String?): SelectProfileResult
    suspend fun loginUser(loginParams: LoginParams): LoginResult
    suspend fun logoutUser(): Status
    fun addListener(listener: com.netflix.mediaclient.service.user.UserStatusListener)
    fun removeListener(listener: com.netflix.mediaclient.service.user.UserStatusListener)
    fun storeGuestAuthCode(guestAuthCode: String)

    /**
     * Creates a new guest account
     *
     * @param callback to be invoked on client-side calls (no internet connection, etc), success,
     *                 and failure of creating an account.
     */
    fun signupCreateGuestAccount(callback: NgpSignupStepCallback)

    /**
     * Confirms the account of the signup flow for the given [flowKey].
     *
     * @param flowKey The key of the signup flow that was provided in a previous [callback].
     * @param ngpSignupConfirmInputFields Confirmation input fields for email token/password.
     * @param callback The callback to receive the result of only this method.
     */
    fun signupAccountConfirm(
        flowKey: String,
        ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields,
        callback: NgpSignupStepCallback
    )

    /**
     * Follows the same contract as the other signup steps. flowKey comes from a flow state
     * delivered by an earlier step, and the result arrives only through callback, never as a
     * return value.
     */
    fun signupReturningAccountContinue(flowKey: String, callback: NgpSignupStepCallback)

    /**
     * Needs the same flowKey as the forward steps plus a locale. The resulting flow state is
     * delivered through callback.
     */
    fun signupNavigateBack(flowKey: String, locale: String, callback: NgpSignupStepCallback)

    /**
     * Registers an existing guest account.
     *
     * @param flowKey The key of the signup flow that was provided in a previous [callback].
     * @param inputFields Registration input fields needed to register on the client-side.
     * @param callback The callback to receive the result of only this method.
     */
    fun signupGuest2RegisteredGuest(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields,
        callback: NgpSignupStepCallback,
    )

    /**
     * Takes the same input-field type as signupGuest2RegisteredGuest and likewise reports only
     * through callback.
     */
    fun signupRegistrationSubmit(flowKey: String, inputFields: NGPSignupRegistrationInputFields, callback: NgpSignupStepCallback)

    /**
     * @param callback to be invoked on client-side calls (no internet connection, etc), success,
     *                 and failure of creating an account
     */
    fun signupRegisteredGuest2Member(callback: NgpSignupStepCallback)

    /**
     * The three configuration getters report through callbacks. Login success always carries data,
     * while registration and upgrade success data may be null.
     */
    fun getNgpLoginConfiguration(callback: NgpLoginConfigCallback)

    fun getNgpRegistrationConfiguration(callback: NgpRegistrationConfigCallback)
    fun getNgpAccountUpgradeConfiguration(callback: NgpAccountUpgradeConfigCallback)

    /**
     * Get MSL credential registry for a given profile
     *
     * @param profileId ID of the profile.
     * @return [MSLUserCredentialRegistry]
     */
    fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry?

    /**
     * Get MSL credential registry for the current user.
     *
     * @return [MSLUserCredentialRegistry]
     */
    fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry

    suspend fun startSsoFlow(): SsoFlowResult

    /**
     * The result is a NetflixResult carrying a String, so callers must check for failure before
     * reading the value.
     */
    suspend fun claimGuestAccount(
        guestPlayerId: String,
        userChoseGuestForTransfer: Boolean
    ): NetflixResult<String>


    /**
     * Describes the outcome of selecting the current profile.
     *
     * @param status status containing the outcome after signing in and profile select.
     * @param profile active profile after signing in and profile select. May be null.
     * @param localizedMessage if failure outcome, contains error message to display.
     */
    data class SelectProfileResult(
        val status: Status,
        val profile: UserProfile?,
        val localizedMessage: String? = null
    )

    /**
     * statusCode mirrors the account fetch. When it is OK, ProfileListRefresher dereferences
     * accountData with !!, so an OK result with null accountData throws there.
     */
    data class RefreshAccountResult(
        val statusCode: StatusCode,
        val accountData: AccountData?
    )

    /**
     * Describes the outcome of signing in.
     * @param status status containing the outcome after signing in and profile select.
     * @param profileId id of the profile.
     * @param profileName name of the profile.
     * @param flowState signup flow state.
     */
    data class LoginResult(
        val status: Status,
        @JvmField val profileId: String?,
        @JvmField val profileName: String?,
        val flowState: SignupFlowState?
    )

    /**
     * Neutral observer for signup flow callbacks.
     */
    interface NgpSignupStepCallback {
        /**
         * On successful signup step, the [flowState] is returned.
         *
         * @param flowState flow state configuration for guiding the user representation
         */
        fun onSignupStepSuccess(flowState: SignupFlowState?)

        /**
         * When a signup step fails, the current [flowState] is returned.
         *
         * @param status status code result for inquiring about what occurred in the process
         * @param flowState flow state configuration for guiding the user representation
         */
        fun onSignupStepFail(status: Status, flowState: SignupFlowState?)

        /** The names the sign-up workflows report a step's outcome under. */
        fun onSuccess(flowState: SignupFlowState?) = onSignupStepSuccess(flowState)
        fun onNextStep(flowState: SignupFlowState?) = onSignupStepSuccess(flowState)
        fun onStepComplete(flowState: SignupFlowState?) = onSignupStepSuccess(flowState)
        fun onError(status: Status, flowState: SignupFlowState?) = onSignupStepFail(status, flowState)
        fun onSignupStepFailure(status: Status, flowState: SignupFlowState?) = onSignupStepFail(status, flowState)
        fun onStepFailed(status: Status, flowState: SignupFlowState?) = onSignupStepFail(status, flowState)
    }

    /**
     * Callback for the NGP login configuration.
     */
    interface NgpLoginConfigCallback {
        /**
         * The failure status is nullable, so handlers must not assume a Status object is present.
         */
        fun onLoginConfigFail(res: Status)
        fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data)
    }

    interface NgpRegistrationConfigCallback {
        fun onRegistrationConfigFail(status: Status)
        /**
         * Success data is nullable here, unlike the login configuration, so a success call does
         * not guarantee a payload.
         */
        fun onRegistrationConfigSuccess(data: NgpRegistrationConfigurationMutation.Data)
    }

    interface NgpAccountUpgradeConfigCallback {
        fun onAccountUpgradeConfigFail(status: Status)
        /**
         * Success data is nullable, as with registration configuration. Handlers must cope with a
         * success call that carries no data.
         */
        fun onAccountUpgradeConfigSuccess(data: NgpAccountUpgradeMutation.Data)
    }

    companion object {
        const val NAME = "UserAgent"
        const val TEMP_PROFILE_ID = "TEMP_PROFILE_ID"
    }

    /**
     * Describes the various user states a user can be in.
     */
    enum class UserState {
        // The user is not signed in.
        NotSignedIn,

        // There is no active profile -> signup and login is possible.
        SignedIn,

        // Active profile is unselected -> signup and login is possible.
        SignedInForceSelectProfile,

        // User active profile is not accepted terms of service.
        SignedInAwaitTos,

        // User has signed-up for the second time on the same device
        SignedInAwaitFinishSignup
    }

    /**
     * Each value is given explicitly and repeats its constant name. Renaming a constant in code
     * therefore does not change the string it carries.
     */
    enum class LogoutReason(val value: String) {
        UserInitiated("UserInitiated"),
        NgpAccessDeniedLogout("NgpAccessDeniedLogout"),
        NgpAccessDeniedLogoutSuggested("NgpAccessDeniedLogoutSuggested"),
        MSL("MSL"),
        SharedLogout("SharedLogout");

        fun toLogValue(): String = value
    }
}
