/*
 * Drives the welcome screen for players who are not signed in. It turns UI clicks into either
 * guest-account creation or sign-in navigation, exposes progress, error and asset state as flows,
 * and loads the screen's text and images. A Play As Guest click sets the progress flag and calls
 * the auth repository on the IO dispatcher, then either posts a finish event or publishes an
 * error. Closing the error dialog clears both the error and the progress flag.
 * fetchWelcomeGuestAssets runs two concurrent tasks, one building text and a background image and
 * the other resolving a logo URL, and merges them into one published value.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.AppHolder
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.welcome.guestmode.model.WelcomeGuestAssets
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel that manages Play As Guest, Sign In buttons and fetches assets for
 * the welcome guest screen.
 */
class WelcomeGuestViewModel(
    private val sdkAuthRepository: AuthRepository,
    private val welcomeGuestCl: WelcomeGuestCl = WelcomeGuestClImpl(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    /**
     * One-shot navigation events for the hosting screen, posted from the IO coroutine on guest
     * success and from the sign-in click.
     */
    val navigateTo = SingleLiveEvent<Event>()

    /**
     * True from a Play As Guest click until CloseErrorDialog. The success path leaves it true and
     * posts FinishWithSuccessAsGuest instead.
     */
    private val _inProgressCreatingGuest = MutableStateFlow(false)
    val inProgressCreatingGuest: StateFlow<Boolean> get() = _inProgressCreatingGuest.asStateFlow()

    /**
     * Starts hidden. It becomes visible with the response's status code value when guest creation
     * fails, and CloseErrorDialog hides it again.
     */
    private val _showErrorState = MutableStateFlow(ShowError(showError = false))
    val showErrorState: StateFlow<ShowError> get() = _showErrorState.asStateFlow()

    /**
     * Stays null until both tasks in fetchWelcomeGuestAssets have finished and their results are
     * merged.
     */
    private val _welcomeGuestAssets = MutableStateFlow<WelcomeGuestAssets?>(null)
    val welcomeGuestAssets: StateFlow<WelcomeGuestAssets?> = _welcomeGuestAssets

    /**
     * Only WelcomeGuestUiEvent and BaseUiEvent.CloseErrorDialog are handled; any other UiEvent
     * matches no branch and is ignored.
     */
    val uiEventHandler: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(uiEvent: UiEvent) {
            when (uiEvent) {
                is WelcomeGuestUiEvent -> {
                    when (uiEvent) {
                        WelcomeGuestUiEvent.OnPlayAsGuestClicked -> {
                            // Log the Start of Guest Session
                            val clSession = welcomeGuestCl.logPlayAsGuestSessionStart()

                            // Enable PlayAsGuest Progress Animation
                            _inProgressCreatingGuest.value = true
                            // The session handle from the start log is captured by this coroutine,
                            // so the success or failure log is paired with the same session.
                            viewModelScope.launch(ioDispatcher) {
                                val response = sdkAuthRepository.signupCreateGuestAccount()
                                // Log the result of the Guest Session and handles UI accordingly
                                val guestUserProfile =
                                    response.flowState
                                // Success needs both an OK status and the new guest's flow state.
                                // An OK response without one is logged and shown as a failure.
                                if (response.status == CommonStatus.OK &&
                                    guestUserProfile != null
                                ) {
                                    welcomeGuestCl.logPlayAsGuestCSessionSuccessful(clSession)

                                    // Finish on success
                                    navigateTo.postValue(Event.FinishWithSuccessAsGuest)
                                } else {
                                    // Also reached when the status is OK but flowState is null, in
                                    // which case the OK status code itself is logged and shown in
                                    // the error.
                                    welcomeGuestCl.logPlayAsGuestCSessionFailed(
                                        clSession,
                                        response.status.statusCode.value.toString(),
                                    )

                                    // Show error if request fails
                                    _showErrorState.value =
                                        ShowError(
                                            showError = true,
                                            errorCode = response.status.statusCode.value,
                                        )
                                }
                            }
                        }

                        // No network work is needed here, so it logs and posts navigation directly
                        // on the caller's thread.
                        WelcomeGuestUiEvent.OnSignInClicked -> {
                            welcomeGuestCl.logSignIn()
                            navigateTo.postValue(Event.ShowSignIn)
                        }
                    }
                }

                is BaseUiEvent.CloseErrorDialog -> {
                    // Hide error dialog
                    _showErrorState.value = ShowError(showError = false)
                    // Hide progress indicator
                    _inProgressCreatingGuest.value = false
                    // Handle optional callback after error dialog dismissed
                    uiEvent.uiEventOnClose?.run {
                        // Re-enters this same handler, so the follow-up event runs through the
                        // branches above. For example, a CloseErrorDialog carrying
                        // OnPlayAsGuestClicked starts guest creation again after the dialog state
                        // is cleared.
                        uiEventHandler.onUiEvent(this)
                    }
                }
            }
        }
    }

    /**
     * Built on first access. Only the billboard impression event is logged; other ClEvents are
     * ignored.
     */
    val clEventHandler: ClEventHandler by lazy {
        object : ClEventHandler {
            override fun onClEvent(clEvent: ClEvent) {
                when (clEvent) {
                    is WelcomeGuestClEvent -> {
                        when (clEvent) {
                            WelcomeGuestClEvent.OnBillboardImpression -> {
                                welcomeGuestCl.logBillboardImpression()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call launches a new coroutine in viewModelScope, which is cancelled when the ViewModel
     * is cleared. Repeated calls each overwrite the assets flow when they finish.
     */
    fun fetchWelcomeGuestAssets(context: Context) {
        viewModelScope.launch(ioDispatcher) {
            // Runs concurrently with the logo task. Its result carries a null logo URL that is
            // filled in after both tasks complete.
            val loginConfigDeferral =
                async {
                    val clientId = sdkAuthRepository.getCurrentClientId(context)
                    // Client ids equal to the KRAKEN or PUZZLED constants, production or
                    // integration, pick their own billboard drawable. Any other id gets the
                    // default welcome_billboard.
                    val welcomeBackgroundImgResId =
                        when (clientId) {
                            in setOf(KRAKEN_CLIENT_ID, KRAKEN_CLIENT_ID_INTEGRATION) ->
                                R.drawable.welcome_billboard_kraken
                            in setOf(PUZZLED_CLIENT_ID, PUZZLED_CLIENT_ID_INTEGRATION) ->
                                R.drawable.welcome_billboard_puzzled
                            else -> R.drawable.welcome_billboard
                        }
                    // A missing config or a missing ngpLoginConfiguration yields null here, and
                    // each text below then falls back to its bundled string resource.
                    val loginConfig = sdkAuthRepository.fetchLoginConfig().config?.ngpLoginConfiguration
                    // Each field falls back on its own. A config that has only a sign-in label
                    // still uses the local welcome description and the local guest CTA.
                    val welcomeDescription =
                        loginConfig?.welcomeDescription?.value
                            ?: context.getString(R.string.guest_mode_welcome_description)
                    val playAsGuestCta =
                        loginConfig?.startGuestMode?.label?.value
                            ?: context.getString(R.string.guest_mode_play_as_guest_cta)
                    val signInCta =
                        loginConfig?.signIn?.label?.value
                            ?: context.getString(R.string.guest_mode_sign_in_cta)
                    WelcomeGuestAssets(
                        welcomeDescription = welcomeDescription,
                        playAsGuestCta = playAsGuestCta,
                        signInCta = signInCta,
                        netflixGamesLogoUrl = null,
                        welcomeBackgroundImgResId = welcomeBackgroundImgResId,
                    )
                }
            // A non-blank fresh URL is written to preferences before it is returned. A null or
            // blank one falls back to the last cached value, which is null if nothing was ever
            // stored.
            val netflixGamesLogoUrlDeferral =
                async {
                    // Cache a fresh logo URL, otherwise fall back to the cached one
                    sdkAuthRepository.getLocalizedNetflixGamesLogo()
                        ?.takeIf { it.isNotBlank() }
                        ?.also {
                            PreferenceUtils.putStringPref(
                                AppHolder.app,
                                "netflixGameLogoUrlForDiscoveryMenu",
                                it,
                            )
                        }
                        ?: getCachedNetflixGamesLogoUrl()
                }

            // Both tasks are already running, so awaiting them in sequence does not serialize
            // them. If either task throws, this coroutine fails and the flow keeps its previous
            // value.
            val welcomeGuestAssets = loginConfigDeferral.await()
            val netflixGamesLogoUrl = netflixGamesLogoUrlDeferral.await()
            // Only the merged copy is published, so observers never see assets whose logo step has
            // not finished.
            _welcomeGuestAssets.value = welcomeGuestAssets.copy(netflixGamesLogoUrl = netflixGamesLogoUrl)
        }
    }

    /**
     * Reads the same preference key that the logo task writes, defaulting to null.
     */
    private fun getCachedNetflixGamesLogoUrl(): String? =
        PreferenceUtils.getStringPref(
            AppHolder.app,
            "netflixGameLogoUrlForDiscoveryMenu",
            null,
        )

    /**
     * Navigation targets emitted through navigateTo.
     */
    sealed interface Event {
        data object ShowSignIn : Event

        data object FinishWithSuccessAsGuest : Event
    }

    /**
     * Client ids compared against the repository's current client id to choose the welcome
     * background image.
     */
    companion object {
        const val PUZZLED_CLIENT_ID_INTEGRATION = "4af400f0-930b-54e0-956e-7a4ed80d6f04"
        const val PUZZLED_CLIENT_ID = "b77bccd3-f9fc-5e00-adf4-f0237a19247c"
        const val KRAKEN_CLIENT_ID_INTEGRATION = "6c056477-605b-5e44-9a4d-1dbff631c756"
        const val KRAKEN_CLIENT_ID = "b37fd50f-e74a-5b81-9a45-779db41aebf4"
    }
}
