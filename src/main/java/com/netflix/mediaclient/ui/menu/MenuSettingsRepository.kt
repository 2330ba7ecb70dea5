/*
 * Supplies the in-game menu with profile, account, help, logo and configuration data taken from
 * platform agents looked up through NetflixPlatformProvider. Most suspend methods first resolve
 * the GameUserManager through waitForGameUserManager, which caches it once found; when an agent
 * cannot be obtained they return a failure status, null, an empty string or a fallback rather than
 * throwing. Feature flags are read from SdkConfigAgent via the agent registry, with a fixed
 * default per flag when it is absent. The instance keeps a cached manager, a cached game title and
 * the last active profile, and clear() resets only the profile.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.netflix.fcm.FcmFlags
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagBase
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.auth.SdkLastSignupFlowState
import com.netflix.mediaclient.ui.menu.help.MetaDataHelper
import com.netflix.mediaclient.util.AppInfo as VersionUtils
import com.netflix.nfgsdk.internal.logo.LogoFetcher
import com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation as HelpUrlMutation
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthPlayerSupportUrlInput as HelpUrlInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.impl.ResponseErrors.errorCode
import com.netflix.nfgsdk.internal.autologin.Status as TransferStatus
import com.netflix.nfgsdk.internal.autologin.request.CreateAutoLoginTokenRequest as LiteSessionTransfer

/**
 * Implements MenuRepository; menuCL receives error reports with numeric codes when the help URL
 * lookup fails.
 */
class MenuSettingsRepository(private val menuCL: MenuCL) : MenuRepository {

    /**
     * Set only once a non-null title has been fetched, so a null result is looked up again on the
     * next call.
     */
    private var cachedGameTitle: String? = null
    /**
     * Stays null until waitForAgent returns a manager, so failed lookups are retried on every
     * call.
     */
    private var gameUserManager: GameUserManager? = null
    /**
     * Written by getProfilesList and reset to null by clear().
     */
    private var activeProfile: UserProfile? = null

    /**
     * Returns the cached manager when present; otherwise asks the provider and caches whatever
     * comes back, logging an error if it is null.
     */
    private suspend fun waitForGameUserManager(): GameUserManager? {
        if (gameUserManager != null) return gameUserManager

        gameUserManager = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        if (gameUserManager == null) {
            Log.logError(TAG, "NetflixPlatformProvider waitForAgent GameUserManager failed")
        }

        return gameUserManager
    }

    /**
     * Resolves the id of the current game from SdkConfigAgent, or null if the registry, agent or
     * current game is missing.
     */
    private suspend fun getGameId(): Int? {
        val agentRegistry = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry() ?: return null
        // Returns null if the registry is missing or has no SdkConfigAgent.
        val sdkConfigAgent = agentRegistry.getAgent(SdkConfigAgent::class.java) ?: return null

        return sdkConfigAgent.fetchCurrentGame()?.gameId
    }

    /**
     * With no manager the result is FAILURE with an empty list; a null profile array from the
     * manager also becomes an empty list, but the status stays OK.
     */
    override suspend fun getProfilesList(): ProfilesResult {
        val manager = waitForGameUserManager()
            ?: return ProfilesResult(status = CommonStatus.FAILURE, profiles = emptyList(), activeProfile = null)

        // Taken from the manager at call time, so each call refreshes the stored active profile.
        activeProfile = manager.currentProfile
        return ProfilesResult(
            status = CommonStatus.OK,
            profiles = manager.profiles?.toList() ?: emptyList(),
            activeProfile = activeProfile
        )
    }

    override suspend fun refreshProfiles(): Status =
        waitForGameUserManager()?.refreshProfiles() ?: CommonStatus.FAILURE

    /**
     * Pairs the selection status with the manager's profile read after selection, not a profile
     * from the result, so a failed selection reports whichever profile is still current.
     */
    override suspend fun selectProfile(profileGuid: String, pin: String?): UserAgent.SelectProfileResult {
        val manager = waitForGameUserManager()
            ?: return UserAgent.SelectProfileResult(status = CommonStatus.FAILURE, profile = null)

        val result = manager.selectProfile(profileGuid, pin)
        return UserAgent.SelectProfileResult(result.status, manager.currentProfile)
    }

    override suspend fun logout(): Status =
        waitForGameUserManager()?.logout() ?: CommonStatus.FAILURE

    /**
     * Yields an empty string when no DeviceAuthAgent is available.
     */
    override suspend fun getEsn(): String =
        NetflixPlatformProvider.waitForAgent(DeviceAuthAgent::class.java)?.getEsn() ?: ""

    /**
     * Every failure path returns fallbackUrl, which may itself be null.
     */
    override suspend fun getHelpUrl(context: Context?, fallbackUrl: String?): String? {
        val manager = waitForGameUserManager() ?: run {
            // The codes -2, -9 and -7 passed to menuCL tell the three failure points apart.
            menuCL.logErrorOccurred("Failed to initialize platform", -2)
            return fallbackUrl
        }

        val gameId = getGameId() ?: run {
            menuCL.logErrorOccurred("Failed getting gameId", -9)
            return fallbackUrl
        }

        // Optional.Absent is sent for metadata when context is null, and the app version is absent
        // when it cannot be read.
        val mutation = HelpUrlMutation(
            input = HelpUrlInput(
                gameId = gameId,
                appVersion = Optional.presentIfNotNull(VersionUtils.getVersionName(context)),
                sdkVersion = Optional.presentIfNotNull("1.9.0"),
                metadata = context?.let { MetaDataHelper.create(it) } ?: Optional.Absent
            )
        )

        val response = manager.getGraphQLClient().execute(mutation)
        // Errors are only logged here; the method still reads data from the same response, so a
        // partial response can still produce a URL.
        if (response.hasErrors()) {
            menuCL.logErrorOccurred("Failed fetching help url over network", errorCode(response)?.toInt()
                ?: -7)
        }

        // For example, a response whose data or url is null returns fallbackUrl.
        return response.data?.growthPlayerSupportUrl?.url?.toString() ?: fallbackUrl
    }

    override fun getNgpUserVersion() = "1.9.0+16.15156639"

    /**
     * Falls back to "N/A" when the version name cannot be read; the build version below does the
     * same.
     */
    override fun getGameAppVersion(context: Context) = VersionUtils.getVersionName(context) ?: "N/A"

    override fun getGameAppBuildVersion(context: Context) =
        VersionUtils.getVersionCode(context) ?: "N/A"

    /**
     * Builds two lines, one per FCM flag, each as name: value.
     */
    override fun getMessagingOnboardingInfo(context: Context) =
        "messaging_onboarding_enabled: ${FcmFlags.messagingOnboardingEnabled()} " +
                "\n default_push_consent_flow_disabled:${FcmFlags.defaultPushConsentFlowDisabled()}"

    /**
     * Returns the cached title when present; otherwise fetches the current game's title, returning
     * null if the registry, agent or game is missing.
     */
    override suspend fun getCurrentGameTitle(): String? {
        if (cachedGameTitle != null) {
            return cachedGameTitle
        }

        val agentRegistry = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry() ?: return null
        val sdkConfigAgent = agentRegistry.getAgent(SdkConfigAgent::class.java) ?: return null

        val gameTitle = sdkConfigAgent.fetchCurrentGame()?.gameTitle

        if (gameTitle != null) {
            cachedGameTitle = gameTitle
        }
        return gameTitle
    }

    /**
     * The three flag getters read SdkConfigAgent directly; when it is unavailable, hasPlayedGame
     * and isRegisteredGuestModeEnabled default to true and isSignUpEnabled to false.
     */
    override fun hasPlayedGame(): Boolean {
        val sdkConfigAgent = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()
            ?.getAgent(SdkConfigAgent::class.java)

        return sdkConfigAgent?.hasPlayedGame() ?: true
    }

    override fun isRegisteredGuestModeEnabled(): Boolean {
        val sdkConfigAgent = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()
            ?.getAgent(SdkConfigAgent::class.java)

        return sdkConfigAgent?.isRegisteredGuestModeEnabled() ?: true
    }

    override fun isSignUpEnabled(): Boolean {
        val sdkConfigAgent = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()
            ?.getAgent(SdkConfigAgent::class.java)

        return sdkConfigAgent?.isSignUpEnabled() ?: false
    }
    /**
     * Without a UserAgent the result is Unknown with a null token; otherwise a request scoped to
     * ACCOUNT_LITE_SESSION_TRANSFER makes the token.
     */
    override suspend fun createAutoLoginToken(): LiteSessionTransfer.Result {
        val userAgent =
            NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
                ?: return LiteSessionTransfer.Result(TransferStatus.Unknown, null)

        val liteSessionTransfer = LiteSessionTransfer(
            userAgent,
            TokenScope.ACCOUNT_LITE_SESSION_TRANSFER
        )
        return liteSessionTransfer.createAutoLoginToken()
    }

    /**
     * Uses the UserAgent's GraphQL client to fetch the logo; null if the agent is unavailable.
     */
    override suspend fun getLocalizedNetflixGamesLogo(): String? {
        val userAgent =
            NetflixPlatformProvider.waitForAgent(UserAgent::class.java) ?: return null

        val logoFetcher = LogoFetcher(userAgent.getGraphQLClient())
        return logoFetcher.fetch()
    }

    override suspend fun fetchAccountUpgradeConfig(): MenuRepository.FetchAccountUpgradeConfigResult {
        // Without a manager the result is FAILURE with trial status NONE and no response.
        val manager = waitForGameUserManager() ?: return MenuRepository.FetchAccountUpgradeConfigResult(status = CommonStatus.FAILURE, gameTrialStatus = NGP_GameTrialStatus.NONE, response = null)

        val result = manager.fetchAccountUpgradeConfig()
        // Marked after the fetch whatever status it returned, so the signup flow state is set even
        // when the fetch failed.
        SdkLastSignupFlowState.setSignupInit()

        return MenuRepository.FetchAccountUpgradeConfigResult(
            result.status,
            result.gameTrialStatus,
            result.response,
        )
    }

    /**
     * Leaves the cached manager and game title untouched.
     */
    override fun clear() {
        activeProfile = null
    }

    companion object : LogTagBase("nf_MenuSettingsRepository") {
        const val TAG = "nf_MenuSettingsRepository"
    }
}
