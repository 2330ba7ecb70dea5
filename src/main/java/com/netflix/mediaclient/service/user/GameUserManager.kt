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

/**
 * User and profile operations exposed as an Agent. The suspend members return their results
 * directly instead of going through callbacks.
 */
interface GameUserManager : Agent {

    fun profiles(): Array<UserProfile>

    suspend fun fetchAccountUpgradeConfig(): AccountUpgradeConfigResult

    suspend fun fetchLoginConfig(): LoginConfigResult

    suspend fun fetchRegistrationConfig(): RegistrationConfigResult

    suspend fun beginSignupFlow(): StatusWithFlowState

    suspend fun submitSignupAccountConfirm(
        signupSessionId: String,
        inputFields: NGPSignupAccountConfirmInputFields
    ): StatusWithFlowState

    suspend fun continueSignup(contextId: String): StatusWithFlowState

    suspend fun startGuestSession(): StatusWithFlowState

    suspend fun submitSignupRegistration(
        contextId: String,
        inputFields: NGPSignupRegistrationInputFields
    ): StatusWithFlowState

    suspend fun startSignupRegistration(
        contextId: String,
        inputFields: NGPSignupRegistrationInputFields
    ): StatusWithFlowState


    suspend fun selectProfile(profileId: String, validate: Boolean): NetflixResult<String>

    suspend fun login(loginParams: LoginParams) : UserAgent.LoginResult

    suspend fun authenticate(loginId: String, password: String): UserAgent.AuthResult

    suspend fun logout(): Status

    suspend fun refreshProfiles(): Status

    fun currentUserProfile(): UserProfile

    /**
     * Callbacks registered here receive login, logout and profile-change completions through
     * LoginCallback.
     */
    fun addLoginCallback(callback: LoginCallback)

    fun removeLoginCallback(callback: LoginCallback)

    fun userType(): UserType

    fun guestAccountData(): GuestAccountData


    /**
     * Callback fired when a login, logout or profile change request is completed.
     */
    interface LoginCallback {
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
     * Every method is a no-op, so a subclass overrides only the events it needs.
     * onRefreshProfilesComplete and onLoginConfigResponse are not part of LoginCallback, so they
     * can be called only through a SimpleLoginCallback reference.
     */
    abstract class SimpleLoginCallback : LoginCallback {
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
