/*
 * Turns navigation and error events from the menu settings view model into screen launches,
 * dialogs, toasts and error reports on the hosting activity. observeMenuSettingsViewModelEvents
 * subscribes to navigateTo and sends each event to one open or show method, which usually starts
 * an activity with a session key generated for that action. Several of these methods first log the
 * tap through MenuCL. The account setting path runs in three steps: it waits for one aboutGame
 * value, fetches an auto login token through the view model, and then opens the account web view
 * or shows a failure toast.
 */
package com.netflix.mediaclient.ui.menu

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ErrorReporter as ClLoggerWrapper
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.social.BlockedPlayersActivity as BlockedPlayersRouter
import com.netflix.games.social.FriendsListActivity as FriendsRouter
import com.netflix.games.social.OnlineVisibilityActivity as OnlineVisibilityRouter
import com.netflix.games.social.SocialConfig
import com.netflix.games.social.ui.webview.SocialWebViewActivity as WebViewRouter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.ProfileStats
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.thirdpartylicense.ThirdPartyLicenseActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.DeviceInfo as DeviceInfoUtil
import com.netflix.mediaclient.util.DialogUtil
import com.netflix.mediaclient.util.UrlBuilder as WebUrlBuilder
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Wraps the view model and the activity that every launch, dialog and toast is built on; nothing
 * else is kept between calls.
 */
internal class MenuActionHandler(
    internal val viewModel: MenuSettingsViewModel,
    internal val activity: NetflixActivity,
) {
    /**
     * The same object as activity, kept under a second name and used as the toast context.
     */
    internal val context: NetflixActivity = activity
    /**
     * Error reporter shared by the refresh profiles and logout error paths.
     */
    private val logger: ClLoggerWrapper =
        ClLoggerWrapper(DefaultClLogger())

    /**
     * The observer is tied to fragment.viewLifecycleOwner, so events are handled only while that
     * view lifecycle is active. The loading screen callbacks belong to the caller: Loading shows
     * the screen, and only the refresh profiles error path hides it here.
     */
    internal fun observeMenuSettingsViewModelEvents(
        fragment: NetflixFragment,
        menuCL: MenuCL,
        showLoadingScreen: () -> Unit,
        hideLoadingScreen: () -> Unit,
    ) {
        viewModel.navigateTo.observe(fragment.viewLifecycleOwner) { event ->
            when (event) {
                // Close goes through closeMenu, so a flagged profile opens the profile selector
                // before the activity finishes.
                MenuSettingsViewModel.Event.Close -> closeMenu()

                is MenuSettingsViewModel.Event.ShowLogoutError -> showLogoutError(event)

                MenuSettingsViewModel.Event.Loading -> showLoadingScreen()

                MenuSettingsViewModel.Event.OpenAchievements -> openAchievements(menuCL)
                MenuSettingsViewModel.Event.OpenAccountSetting -> openAccountSetting(fragment)
                MenuSettingsViewModel.Event.OpenCommunityGuidelines -> openCommunityGuidelines()
                MenuSettingsViewModel.Event.OpenGameHandle -> openGameIdentity()
                MenuSettingsViewModel.Event.OpenHelp -> openHelp()
                MenuSettingsViewModel.Event.OpenProfileSelector -> openProfileSelector()
                MenuSettingsViewModel.Event.SignOut -> openSignOut()
                MenuSettingsViewModel.Event.OpenFriends -> openFriends(menuCL)
                MenuSettingsViewModel.Event.OpenBlockedPlayers -> openBlockedPlayers()
                MenuSettingsViewModel.Event.OpenOnlineVisibility -> openOnlineVisibility()
                MenuSettingsViewModel.Event.OpenUpsellSignIn -> openUpsellSignIn(menuCL)
                MenuSettingsViewModel.Event.OpenUpsellSignUp -> openUpsellSignUp(menuCL)
                MenuSettingsViewModel.Event.OpenUpsellRegister -> openUpsellRegister(menuCL)

                is MenuSettingsViewModel.Event.ShowRefreshProfilesError -> {
                    // The toast and error report come before the loading screen is hidden; other
                    // results leave the loading screen to the screens they open.
                    showRefreshProfilesError()
                    hideLoadingScreen()
                }

                // Opened directly rather than through a helper method, with the false flag passed
                // on as is.
                MenuSettingsViewModel.Event.OpenLicense -> {
                    ThirdPartyLicenseActivity.startActivity(
                        context, false,
                        NetflixActivitySessionKeyGenerator.generate("thirdPartyLicenses")
                    )
                }
            }
        }
    }

    /**
     * Finishes without the force handle check that closeMenu makes.
     */
    internal fun closeProfileSettings() {
        activity.finish()
    }

    internal fun openProfileSelector() {
        ProfilesGateActivity.startProfilesGatesActivityForResult(
            activity,
            sessionKey = NetflixActivitySessionKeyGenerator.generate("openProfileSelector")
        )
    }

    /**
     * Returns true only when it redirected; with a null profile it returns false and nothing is
     * opened.
     */
    internal fun checkForceHandleCreation(): Boolean {
        // profiles flagged by ProfileStats are sent to the profile selector instead
        val profile = viewModel.currentProfile
        if (profile != null && ProfileStats.isForceHandleProfile(profile)) {
            openProfileSelector()
            return true
        }
        return false
    }

    internal fun closeMenu() {
        // The result is ignored: the activity finishes in both cases, after starting the selector
        // when the profile is flagged.
        checkForceHandleCreation()
        activity.finish()
    }

    internal fun openGameIdentity() {
        // The flag is true when there is no current profile or its fullHandle is null or empty,
        // because a null profile makes the safe call chain yield null.
        IdentityActivity.startIdentityCreationActivity(
            activity,
            viewModel.currentProfile?.fullHandle.isNullOrEmpty(),
            AppView.netflixGameMenu,
            NetflixActivitySessionKeyGenerator.generate("openGameIdentity")
        )
    }

    internal fun openCommunityGuidelines() {
        // Fixed path; the language and device category are added by buildUrl.
        val path = "https://help.example/legal/gamescommunityguidelines"
        // language is null when no platform client context is available, and it is passed on as
        // is.
        val language = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.getAgent(UserAgent::class.java)?.currentAppLanguage
        val deviceInfo = DeviceInfoUtil.getDeviceCategory(activity)

        val url = WebUrlBuilder.buildUrl(
            path,
            language = language,
            deviceCategory = deviceInfo
        )
        // The ucid is null when there is no current profile and is passed on as is.
        ExternalLinkActivity.startActivity(
            activity,
            url,
            viewModel.currentProfile?.ucid,
            AppView.communityGuideline,
            NetflixActivitySessionKeyGenerator.generate("openCommunityGuidelines")
        )
    }

    internal fun openAccountSetting(fragment: NetflixFragment) {
        // Each call adds a one-shot observer bound to the fragment's view lifecycle. The first
        // value aboutGame delivers while that view lives starts a token fetch and opens the
        // account web view, then the observer removes itself.
        viewModel.aboutGame.observe(fragment.viewLifecycleOwner, object : Observer<MenuAboutGame> {
            override fun onChanged(value: MenuAboutGame) {
                // Removing before handling stops a later aboutGame value in the same view
                // lifecycle from starting a second token fetch.
                viewModel.aboutGame.removeObserver(this)
                onAboutGame(value)
            }
        })
    }

    /**
     * Reads the base URL from the activity and passes two callbacks to the view model: on success
     * the token arrives as it and opens the web view; on failure a toast is shown.
     */
    private fun onAboutGame(about: MenuAboutGame) {
        val path = WebUrlBuilder.getBaseUrl(activity)
        viewModel.fetchAutoLoginTokenAndOpenUrlInApp(
            {
                openAccountWebView(
                    path,
                    about,
                    it
                )
            },
            { showAutoLoginTokenFailure() }
        )
    }

    private fun openAccountWebView(baseUrl: String, about: MenuAboutGame, token: String) {
        // open the account url in the in-app web view with the auto login token
        val accountUrl =
            WebUrlBuilder.buildUrl(baseUrl, token, about.esn, true)
        AccountWebViewActivity.startActivity(
            activity,
            accountUrl,
            NetflixActivitySessionKeyGenerator.generate("openAccountSetting")
        )
    }

    private fun showAutoLoginTokenFailure() {
        // fetch autoLoginToken has failed, show error message
        Toast.makeText(
            context,
            R.string.inapp_webview_autologin_token_failure,
            Toast.LENGTH_SHORT
        ).show()
    }

    internal fun openHelp() {
        // Runs in the view model's scope, not the fragment's, so collection can outlive the
        // fragment view. Each call starts another collector.
        viewModel.viewModelScope.launch {
            // Every URL the flow emits starts a new external link screen, until the flow completes
            // or the scope is cancelled.
            viewModel.getHelpUrl().collectLatest {
                ExternalLinkActivity.startActivity(
                    activity,
                    it,
                    viewModel.currentProfile?.ucid,
                    AppView.help,
                    NetflixActivitySessionKeyGenerator.generate("openHelp")
                )
            }
        }
    }

    /**
     * Only the positive button calls logout. Cancel has a null listener, so it only dismisses the
     * dialog. Any logout failure comes back as a ShowLogoutError event.
     */
    internal fun openSignOut() {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(
            activity,
            R.style.CustomAlertDialogStyle,
        ).setTitle(R.string.logout_confirmation_dialog_title)
            .setMessage(R.string.logout_confirmation_dialog_message)
            .setNegativeButton(R.string.label_cancel, null)
            .setPositiveButton(R.string.logout_confirmation_dialog_cta) { _, _ ->
                viewModel.logout()
            }

        DialogUtil.showDialog(alertDialog)
    }

    internal fun openAchievements(menuCL: MenuCL) {
        // The tap is logged before the screen starts, so it is recorded whatever the launch does.
        menuCL.logAchievementsTapped()
        AchievementsActivity.startAchievementsActivity(
            activity,
            sessionKey = NetflixActivitySessionKeyGenerator.generate("openAchievements")
        )
    }

    internal fun openFriends(menuCL: MenuCL) {
        menuCL.logFriendsListTapped()
        // SocialConfig picks between the web view and the native screen. The same switch is used
        // for online visibility and blocked players.
        if (SocialConfig.isWebViewEnabled()) {
            WebViewRouter.openFriendsList(activity)
        } else {
            FriendsRouter.start(activity)
        }
    }

    internal fun openOnlineVisibility() {
        if (SocialConfig.isWebViewEnabled()) {
            WebViewRouter.openPrivacySettings(activity)
        } else {
            OnlineVisibilityRouter.start(activity)
        }
    }

    internal fun openBlockedPlayers() {
        if (SocialConfig.isWebViewEnabled()) {
            WebViewRouter.openBlockedPlayers(activity)
        } else {
            BlockedPlayersRouter.start(activity)
        }
    }

    internal fun openUpsellSignIn(menuCL: MenuCL) {
        // Sign in and sign up both log the same guest sign in tap. Only register logs the start
        // membership tap.
        menuCL.logGuestSignInButtonClicked()
        // Both sign in and sign up pass MENU as the upsell source; register passes none.
        SdkAuthActivity.startSdkAuthActivityForUpsellSignIn(
            activity,
            NetflixActivitySessionKeyGenerator.generate("upsellSignIn"),
            SdkAuthActivity.Companion.UpsellSourceType.MENU
        )
    }

    internal fun openUpsellSignUp(menuCL: MenuCL) {
        menuCL.logGuestSignInButtonClicked()
        SdkAuthActivity.startSdkAuthActivityForUpsellSignUp(
            activity,
            NetflixActivitySessionKeyGenerator.generate("upsellSignUp"),
            SdkAuthActivity.Companion.UpsellSourceType.MENU
        )
    }

    internal fun openUpsellRegister(menuCL: MenuCL) {
        menuCL.logGuestStartMembershipButtonClicked()
        SdkAuthActivity.startSdkAuthActivityForUpsellRegister(
            activity,
            NetflixActivitySessionKeyGenerator.generate("upsellRegister")
        )
    }

    /**
     * The user sees the no network message and the reporter gets a network error whose status is
     * NETWORK_ERROR's value turned into a string.
     */
    internal fun showRefreshProfilesError() {
        Log.i(TAG, "unable to fetch latest profiles from server")
        Toast.makeText(
            context,
            activity.resources.getText(R.string.error_no_network_message),
            Toast.LENGTH_LONG
        ).show()

        // The second argument is the resource name as text, not the message shown in the toast.
        logger.reportError(
            ErrorType.network,
            "error_no_network_message",
            StatusCode.NETWORK_ERROR.getValue().toString()
        )
    }

    internal fun showLogoutError(error: MenuSettingsViewModel.Event.ShowLogoutError) {
        // The backend message only goes to the log; the user sees the fixed logout error string.
        Log.i(TAG, "Unable to log user out, message from backend ${error.message}")
        Toast.makeText(
            context,
            activity.resources.getText(R.string.nflx_logout_error),
            Toast.LENGTH_LONG
        )
            .show()
        // Reported as an identity error with the event's status; no message key is sent, unlike
        // the network error report.
        logger.reportError(
            ErrorType.identity,
            error.status
        )
    }

    companion object {
        /**
         * Log tag for the info lines written by the two error methods.
         */
        const val TAG = "MenuActionHandler"
    }
}
