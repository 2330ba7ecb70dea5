package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Being sealed, all workflows live in this module. Work runs on the IO dispatcher unless another
 * context is passed.
 */
sealed class ProfileSwitchWorkflow(
    protected val userAgent: UserAgentImpl,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : CoroutineScope {
    companion object {
        const val TAG = "nf_ProfileSwitchWorkflow"
    }

    abstract suspend fun switchProfile(profileId: String?, pin: String?): UserAgent.SelectProfileResult

    /** The name the guest account creator uses for [switchProfile]. */
    suspend fun selectProfile(profileId: String?, pin: String?): UserAgent.SelectProfileResult = switchProfile(profileId, pin)
    protected val reader = userAgent.userDataStore

    /** The user store and the user agent, as the switchers name them. */
    protected fun userStore(): UserManager = reader
    protected fun userAgent(): UserAgentImpl = userAgent

    protected suspend fun createResult(status: Status, localizedMessage: String? = null): UserAgent.SelectProfileResult {
        return withContext(Dispatchers.IO) {
            // The previous profile is read before any listener runs, so the log shows the profile
            // in place when selection ended.
            val prevProfileGuid: String? = reader.currentProfile?.profileGuid
            val prevProfileName: String? = reader.currentProfile?.profileName
            Log.d(TAG, "selectProfileEnded with status: $status, current profile name is: $prevProfileName")

            // Notify profile change is starting
            userAgent.getUserStatusListeners().forEach { l -> l.onProfileChangeStarting(status.isError().not()) }
            // Notify listeners of the profile change
            userAgent.getUserStatusListeners().forEach { l ->
                l.onProfileChange(status.isError().not())
                // Ready-to-use goes to each listener right after its own onProfileChange, and only
                // on success once the profile is usable.
                if (status.isSucceeded() && userAgent.isProfileReadyToUse) {
                    l.onCurrentProfileReadyToUse()
                }
            }
            // The profile is read again after notifying, so the result holds whatever is current
            // once the listeners have run.
            UserAgent.SelectProfileResult(status, reader.currentProfile, localizedMessage)
        }
    }
}

/** Whether MSL holds a user id token for [profileId]. */
internal fun MslAgent.hasUserIdToken(profileId: String): Boolean = isValidUser(profileId)

/**
 * The switch request is sent with the target profile's user tokens (ProfileSwitchRequest passes
 * its guid): MSL moves the signed-in user's id token to that profile first.
 */
internal fun MslAgent.switchUserIdToken(credentialUserId: String?, profileId: String) {
    Log.d(ProfileSwitchWorkflow.TAG, "switching MSL user from $credentialUserId to $profileId")
    applyUserCredentials(profileId, credentialUserId ?: profileId)
}

/** The client the switch request is sent through (it adds the user's MSL tokens). */
internal fun MslAgent.userAuthData(): GraphQlClient = getGraphQLClient()

/** The client the sign-in requests are sent through over MSL. */
internal fun MslAgent.mslClient(): GraphQlClient = getGraphQLClient()
