/*
 * Declares the user-account contract of an Agent: suspend calls that fetch login, registration and
 * account-upgrade configuration, run the individual signup steps, log in, select a profile, claim
 * a guest account, log out and refresh profiles. Callers also read the current profile, the
 * profile list, the user type and guest account data. Login, logout and profile-change completions
 * are pushed to UserEventListener objects added with addListener and dropped with removeListener.
 * SimpleLoginCallback gives every listener method an empty body, so a subclass overrides only the
 * events it needs.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.AccountUpgradeConfigResult
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.mediaclient.ui.api.RegistrationConfigResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

interface GameUserManager : Agent {

    /**
     * Nullable, so callers must handle the case where no profile list is available.
     */
    val profiles: Array<UserProfile>?

    suspend fun fetchAccountUpgradeConfig(): AccountUpgradeConfigResult

    suspend fun fetchLoginConfig(): LoginConfigResult

    suspend fun fetchRegistrationConfig(): RegistrationConfigResult

    /**
     * The signup steps below all return StatusWithFlowState, so a caller can handle the outcome of
     * any step in the same way.
     */
    suspend fun signupRegisteredGuest2Member(): StatusWithFlowState

    suspend fun signupAccountConfirm(
        userEmail: String,
        inputFields: NGPSignupAccountConfirmInputFields
    ): StatusWithFlowState

    /**
     * Continues a returning-account signup identified by flowKey; unlike the steps around it, it
     * takes no input fields.
     */
    suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState

    suspend fun signupCreateGuestAccount(): StatusWithFlowState

    suspend fun signupRegistrationSubmit(
        userEmail: String,
        inputFields: NGPSignupRegistrationInputFields
    ): StatusWithFlowState

    suspend fun signupGuest2RegisteredGuest(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields
    ): StatusWithFlowState


    /**
     * pin is nullable, so a profile can be selected with null in place of a pin.
     */
    suspend fun selectProfile(profileId: String, pin: String?): UserAgent.SelectProfileResult

    suspend fun loginUser(loginParams: LoginParams) : UserAgent.LoginResult

    /**
     * Unlike logout and refreshProfiles, which return a bare Status, this returns a NetflixResult
     * carrying a String.
     */
    suspend fun claimGuestAccount(guestPlayerId: String, userChoseGuestForTransfer: Boolean): NetflixResult<String>

    suspend fun logout(): Status

    suspend fun refreshProfiles(): Status

    /**
     * Nullable, so callers must expect that no profile is selected.
     */
    val currentProfile: UserProfile?

    /**
     * Callbacks registered here receive login, logout and profile-change completions through
     * UserEventListener.
     */
    fun addListener(listener: UserEventListener)

    /**
     * Takes a listener previously passed to addListener, after which it should get no more
     * completions.
     */
    fun removeListener(listener: UserEventListener)

    /**
     * Nullable, so callers must handle an unknown user type.
     */
    fun getUserType(): UserType?

    fun getGuestAccountData(): GuestAccountData?


    /**
     * Callback fired when a login, logout or profile change request is completed.
     */
    interface UserEventListener {
        /**
         * @param status result status.
         * @param profileId The current profile id.
         * @param name  of the profile.
         */
        fun onLoginComplete(
            status: Status,
            profileId: String?,
            name: String?,
            flowState: SignupFlowState?
        )

        // message is nullable, so a logout completion may come with no text.
        fun onLogoutComplete(status: Status, message: String?)

        /**
         * Called when a profile change is complete.
         */
        fun onProfileChangeComplete(
            status: Status,
            userId: String?,
            name: String?,
            localizedMessage: String?
        )
    }

    /**
     * Gives every UserEventListener method an empty body and adds two open hooks,
     * onRefreshProfilesComplete and onLoginConfigResponse. These hooks are not in
     * UserEventListener, so they can only be called through a SimpleLoginCallback reference.
     */
    abstract class SimpleLoginCallback : UserEventListener {
        override fun onLoginComplete(status: Status, profileId: String?, name: String?, flowState: SignupFlowState?) {}
        open fun onRefreshProfilesComplete(status: Status) {}
        open fun onLoginConfigResponse(status: Status, response: NgpLoginConfigurationQuery.Data?) {}
        override fun onLogoutComplete(status: Status, message: String?) {}
        override fun onProfileChangeComplete(
            status: Status,
            userId: String?,
            name: String?,
            localizedMessage: String?
        ) {}
    }
}
