/*
 * Fetches account data through the GraphQL client and pushes it into the user repository. On an OK
 * status it replaces the profile list and then updates the user; on any other status it resets the
 * repository unless the call is a cold start. The fetch response is returned unchanged in both
 * cases.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.request.FetchAccountDataRequest
import com.netflix.mediaclient.servicemgr.interface_.user.User
import kotlinx.coroutines.coroutineScope

class ProfileListRefresher(private val userAgent: UserAgentImpl) {

    /** Loads the profile list at the start (a failure keeps what is stored). */
    suspend fun load(): UserAgent.RefreshAccountResult = refresh(true)

    /**
     * isColdStart matters only on a non-OK status: true leaves the repository contents in place,
     * false clears them.
     */
    suspend fun refresh(isColdStart: Boolean): UserAgent.RefreshAccountResult = coroutineScope {
        val moduleTag = "nf_userAgent_FlowRefreshProfiles"
        userAgent.appContext.applicationContext
        val aid = userAgent.accountGuid
        Log.d(moduleTag, "$aid refreshProfileList:: initialize user agent on response")

        val accountGetResponse =
            FetchAccountDataRequest(userAgent.getGraphQLClient()).execute()
        when (accountGetResponse.statusCode) {
            StatusCode.OK -> {
                Log.d(
                    moduleTag,
                    "Account data fetched for profile list refresh: " + accountGetResponse.accountData
                )

                // The non-null assertion throws NullPointerException if an OK response arrives
                // without account data, so the repository is not touched in that case.
                val accountDataResponse = accountGetResponse.accountData!!
                userAgent.getUserRepository().refreshProfiles(accountDataResponse.userProfiles)

                // Profiles are refreshed before the user is updated; the cast throws
                // ClassCastException if the account's user is not a User, after the profiles were
                // already replaced.
                val user = accountDataResponse.user as User
                userAgent.getUserRepository().updateUser(user)
                Log.i(
                    moduleTag,
                    "%s Profile list refreshed...",
                    aid
                )
            }
            else -> {
                Log.e(
                    moduleTag,
                    "%s Profile list refreshed failed...",
                    aid
                )
                if (!isColdStart) {
                    // on failure, reset unless this is a cold start
                    userAgent.getUserRepository().reset()
                }
            }
        }
        // Returned from both branches, so a failed status reaches the caller as a value rather
        // than as an exception.
        accountGetResponse
    }

    companion object
}

/** The name the user agent uses for this refresher. */
typealias ProfilesRefresher = ProfileListRefresher
