package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.autologin.request.CreateAutoLoginTokenRequest

/**
 * The in-game menu's data: profiles, sign-out, help URL, versions, the game's title and logo,
 * the account upgrade offer and the auto-login token of the account web page.
 */
interface MenuRepository {
    suspend fun getProfilesList(): ProfilesResult

    suspend fun refreshProfiles(): Status

    suspend fun selectProfile(profileGuid: String, pin: String?): UserAgent.SelectProfileResult

    suspend fun logout(): Status

    suspend fun getEsn(): String

    /** [fallbackUrl] is returned when no help URL can be fetched. */
    suspend fun getHelpUrl(context: Context? = null, fallbackUrl: String? = null): String?

    fun getNgpUserVersion(): String

    fun getGameAppVersion(context: Context): String

    fun getGameAppBuildVersion(context: Context): String

    fun getMessagingOnboardingInfo(context: Context): String

    suspend fun getCurrentGameTitle(): String?

    fun hasPlayedGame(): Boolean

    fun isRegisteredGuestModeEnabled(): Boolean

    fun isSignUpEnabled(): Boolean

    /** The auto-login token of the account web page. */
    suspend fun createAutoLoginToken(): CreateAutoLoginTokenRequest.Result

    suspend fun getLocalizedNetflixGamesLogo(): String?

    suspend fun fetchAccountUpgradeConfig(): FetchAccountUpgradeConfigResult

    /** Drops what the repository keeps of the signed-in profile. */
    fun clear()

    data class FetchAccountUpgradeConfigResult(
        val status: Status,
        val gameTrialStatus: NGP_GameTrialStatus,
        val response: NgpAccountUpgradeMutation.Data?,
    ) {
        val data: NgpAccountUpgradeMutation.Data?
            get() = response

        val config: NgpAccountUpgradeMutation.Data?
            get() = response
    }
}
