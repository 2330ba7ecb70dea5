/*
 * Provides the shared final step of the user-agent workflows once account data has been fetched.
 * It records whether the primary account changed and stores the profiles and user in the session.
 * It then swaps the placeholder MSL user id for the primary profile's guid, refreshes the login
 * and raises a login user-change event. The four protected aliases all delegate to that single
 * method. LanguageDownloader only logs the languages it is given.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslException

import java.util.Objects
import java.util.stream.Collectors

abstract class UserAgentFlowBase(
    userAgent: UserAgentImpl,
    msl: MslAgent,
    logger: ClLogger
) : UserAgentWorkflow(userAgent, msl, logger) {

    protected suspend fun handleAccountDataFetchedLoginSuccess(
        accountData: AccountData
    ): Status {
        Log.debug(TAG, flowId() + " handleAccountDataFetchedLoginSuccess accountData:" + accountData)
        val context = userAgent.appContext
        val ownerGuid = accountData.ownerGuid

        var switchingPrimaryAccounts = false
        // check primary guid changed
        val savePrimaryGuidResult =
            PreferenceUtils.getString(context, "pref_last_primary_guid", null)
        // The last primary guid is kept in preferences. When none is stored, ownerGuid is saved
        // and no switch is reported. For example, if "A" is stored and ownerGuid is "B", switching
        // becomes true and "B" is stored. Equal guids leave switching false.
        if (savePrimaryGuidResult == null) {
            Log.info(
                "nf_service_user_agent",
                "savePrimaryGuid no previous guid, ownerGuid=%s",
                ownerGuid
            )
            PreferenceUtils.putString(context, "pref_last_primary_guid", ownerGuid)
        } else if (!savePrimaryGuidResult.equals(ownerGuid)) {
            Log.info("nf_service_user_agent", "savePrimaryGuid account switched")
            switchingPrimaryAccounts = true
            PreferenceUtils.putString(context, "pref_last_primary_guid", ownerGuid)
        } else {
            Log.info("nf_service_user_agent", "savePrimaryGuid same primary guid")
        }

        userAgent.setPrimaryAccountSwitched(switchingPrimaryAccounts)
        userSession().setProfiles(accountData.profiles)
        userSession().setUser(accountData.user as User)
        val pinProfileGuidFetched = accountData.primaryProfile
        // The profiles and user are already in the session at this point, but a missing primary
        // profile returns before any credential is changed.
        if (pinProfileGuidFetched == null) {
            Log.error(TAG, "Response success! Primary profile does NOT exist! This should NOT happen!")
            return CommonStatus.INTERNAL_ERROR
        }
        try {
            val currentUserId = userAgent.getMSLUserCredentialRegistry().userId
            // A non-empty id other than the placeholder is taken as an earlier completed login. It
            // returns OK and skips the language download, id swap, refresh and event. An empty id
            // or the placeholder continues.
            if (StringUtils.isNotEmpty(currentUserId) && TEMP_PROFILE_ID != currentUserId) {
                Log.warn(TAG, "We already have credentials $currentUserId. Double submission most likely!")
                return CommonStatus.OK
            }
            Log.debug(TAG, flowId() + " Current Downloading profile languages.")
            // Collects the distinct non-null primary languages, so profiles with "en", "en" and
            // null give {"en"}. Null profiles skip the download.
            accountData.profiles?.let {
                it.stream()
                    .map { p -> p.primaryLanguage }
                    .filter { obj: String? -> Objects.nonNull(obj) }
                    .collect(Collectors.toSet())
                    .apply {
                        LanguageDownloader.getInstance(context())
                            .download(this)
                    }
            }

            Log.debug(TAG, flowId() + " Current MSLUserCredentialRegistry getUserId: " + currentUserId)

            Log.debug(TAG, flowId() + " Replace : " + TEMP_PROFILE_ID + " with " + pinProfileGuidFetched.profileGuid)

            // The credential store is re-keyed from the placeholder first, and then the session
            // registry takes the same guid. An MslException from any step in this block returns
            // MSL_FAILED_TO_UPDATE_USER_ID, while the preference and session writes made earlier
            // remain.
            credentialStore().replaceUserId(TEMP_PROFILE_ID, pinProfileGuidFetched.profileGuid)
            userSession().credentialRegistry().setUserId(pinProfileGuidFetched.profileGuid)
            Log.debug(TAG, flowId() + " After:: MSLlUserCredentialRegistry getUserId: " + userSession().credentialRegistry().userId)

            loginRefresher().refresh()
            // Listeners receive the id just written to the registry, so they see the profile guid
            // rather than the placeholder.
            userSession()
                .onUserChanged(userSession().credentialRegistry().userId, UserChangeEvent.login)
            return CommonStatus.OK
        } catch (e: MslException) {
            Log.debugWithThrowable(TAG, e, flowId() + " Unable to changeUser placeholder temp profile ID")
            return NetflixStatus(StatusCode.MSL_FAILED_TO_UPDATE_USER_ID)
        }
    }

    /** The names the login, SSO, sign-up and guest workflows use for the step above. */
    protected suspend fun handleAccountData(accountData: AccountData): Status = handleAccountDataFetchedLoginSuccess(accountData)
    protected suspend fun signInWithAccountData(accountData: AccountData): Status = handleAccountDataFetchedLoginSuccess(accountData)
    protected suspend fun registerAccount(accountData: AccountData): Status = handleAccountDataFetchedLoginSuccess(accountData)
    protected suspend fun switchMslToProfile(accountData: AccountData): Status = handleAccountDataFetchedLoginSuccess(accountData)

    companion object {
        private const val TEMP_PROFILE_ID = "TEMP_PROFILE_ID"
        private const val TAG = "nf_userAgent_FlowBase"
    }
}

/** The account's profiles and its primary profile, as the sign-in flow reads them. */
private val AccountData.profiles get() = userProfiles
private val AccountData.primaryProfile get() = primaryProfile()

/** What changed the signed-in user. */
enum class UserChangeEvent {
    login
}

/**
 * Fetches the languages of the account's profiles. The SDK ships its strings for every language
 * it supports, so there is nothing to fetch; the request is logged.
 */
class LanguageDownloader private constructor(private val context: Context) {
    fun download(languages: Set<String?>) {
        Log.debug("nf_userAgent_FlowBase", "languages of the account's profiles: $languages")
    }

    companion object {
        /**
         * Each call creates a new instance that holds the application context rather than the
         * context passed in.
         */
        fun getInstance(context: Context) = LanguageDownloader(context.applicationContext)
    }
}
