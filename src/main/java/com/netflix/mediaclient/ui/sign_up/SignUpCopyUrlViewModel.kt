/*
 * Backs a sign-up screen that shows a link carrying an auto-login token. If no copy-link data is
 * passed in, init loads it from the auth repository on the IO dispatcher and publishes it on Main,
 * with the loading flag set for the duration. A separate loop creates a token right away and again
 * after each refresh delay, turning it into the copy URL or falling back to the default URL.
 * Clicks and member detection are sent as one-shot events on a shared flow, and refreshProfile
 * must be called for MemberRegistered ever to be emitted.
 */
package com.netflix.mediaclient.ui.sign_up

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.util.UrlBuilder
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.autologin.Status as AutoLoginStatus
import com.netflix.nfgsdk.internal.autologin.request.CreateAutoLoginTokenRequest as AutoLoginTokenRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SignUpCopyUrlViewModel(
    app: Application,
    private val authRepository: AuthRepository,
    private val userAgent: UserAgent?,
    private val sdkConfig: SdkConfigAgent?,
    copyLink: CopyLinkData?
) : AndroidViewModel(app) {

    /**
     * Built from the passed data even when it is null; in that case the fetch in init replaces it.
     */
    private val _uiModel = MutableStateFlow(copyLink.toUiModel())
    internal val uiModel: StateFlow<CopyLinkUiModel> = _uiModel.asStateFlow()
    private val _loading = MutableStateFlow(false)
    internal val loadingUiModel: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Stays null until the first fetchToken finishes, so onLinkClicked does nothing before then.
     */
    internal val _copyUrl = MutableStateFlow<String?>(null)
    val copyUrl: StateFlow<String?> = _copyUrl.asStateFlow()

    /**
     * With replay of one, the most recent event is delivered again to each new collector.
     */
    private val _events = MutableSharedFlow<Event>(replay = 1)
    internal val events: SharedFlow<Event> = _events.asSharedFlow()

    init {
        // Fetch the copy link data if none was passed in
        if (copyLink == null) {
            // Set before the coroutine starts so the screen shows loading from its first frame.
            _loading.update { true }
            // Launch a coroutine to fetch the registration data
            viewModelScope.launch(Dispatchers.IO) {
                val response = authRepository.signupRegisteredGuest2Member()
                val uiModel = response.flowState?.mode?.modeFields?.onNGPSignupCopyLinkMode.toData().toUiModel()
                // Both flows are written on Main so the model and the loading flag change together
                // for observers.
                withContext(Dispatchers.Main) {
                    _uiModel.value = uiModel
                    _loading.update { false }
                }
            }
        }

        // Create initial token and refresh it periodically
        viewModelScope.launch {
            // Tied to viewModelScope, so the loop stops when the view model is cleared.
            while (isActive) {
                fetchToken()
                Log.i("nf_copy_url", "Refreshed token")
                delay(tokenRefreshDelayMs)
            }
        }
    }

    val canFollowLinks: Boolean
        get() = sdkConfig?.linkType == DeepLinkInput.WEBVIEW

    /**
     * True for COPY or WEBVIEW link types; a null sdkConfig makes this and canFollowLinks false.
     */
    val canCopyUrl: Boolean
        get() = sdkConfig?.linkType == DeepLinkInput.COPY || canFollowLinks

    val isFreeTrial: Boolean
        get() = sdkConfig?.trialStatus == NGP_GameTrialStatus.ACTIVE

    val isMember: Boolean
        get() = UserType.isMember(userAgent?.userType)

    fun onSignOutClick() {
        _events.tryEmit(Event.SignOutClick)
    }

    fun onDoItLaterClick() {
        _events.tryEmit(Event.DoItLaterClick)
    }

    /**
     * Only WEBVIEW links open, and only once a URL exists.
     */
    fun onLinkClicked() {
        if (canFollowLinks) {
            copyUrl.value?.let {
                _events.tryEmit(Event.OpenLink(it))
            }
        }
    }

    /**
     * MemberRegistered is emitted only if the refresh returns account data and the user type then
     * counts as a member; a null agent or null result emits nothing.
     */
    suspend fun refreshProfile() {
        val profileFetch = withContext(Dispatchers.IO) {
            // Refresh the user agent state so we see the member state
            userAgent?.refreshProfiles(false)
        }
        val userType = profileFetch?.accountData?.let {
            userAgent?.userType
        }
        if (UserType.isMember(userType)) {
            withContext(Dispatchers.Main) {
                _events.emit(Event.MemberRegistered)
            }
        }
    }

    private suspend fun fetchToken() {
        withContext(Dispatchers.IO) {
            // waitForAgent may suspend, so it runs on IO rather than Main.
            val autoTokenResult =
                createAutoLoginToken(
                    NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
                )
            withContext(Dispatchers.Main) {
                // The previous URL is ignored; each run replaces it, so after the first run
                // copyUrl is never null.
                _copyUrl.update { currentUrl ->
                    val token = autoTokenResult.token
                    // A non-Ok status or a null or blank token both lead to the fallback URL.
                    if (autoTokenResult.status == AutoLoginStatus.Ok &&
                        !token.isNullOrBlank()) {
                        computeUrl(token)
                    } else {
                        Log.i("nf_copy_url", "Failed to create auto login token: " +
                                autoTokenResult.status + " using fallback.")
                        UrlBuilder.defaultUrl(getApplication())
                    }
                }
            }
        }
    }

    /**
     * With no agent, this returns Unknown status and a null token, which fetchToken treats as a
     * failure.
     */
    private suspend fun createAutoLoginToken(userAgent: UserAgent?): AutoLoginTokenRequest.Result {
        return userAgent?.let {
            AutoLoginTokenRequest(
                it,
                TokenScope.ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK
            ).createAutoLoginToken()
        } ?: AutoLoginTokenRequest.Result(
            AutoLoginStatus.Unknown,
            null)
    }

    /**
     * The token is put on the app's default URL, and appendParams is false.
     */
    private fun computeUrl(t: String): String {
        return UrlBuilder.build(
            currentUrl = UrlBuilder.defaultUrl(getApplication()),
            token = t,
            appendParams = false)
    }
}
