package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.msl.i.UserAuthenticationData
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * The id of the profile the user plays with, kept in the SDK's preferences under the key the
 * user store reads back at the next start.
 */
class CurrentProfileStore(private val context: Context, private val registry: AgentRegistry) : MSLUserCredentialRegistry {

    var currentProfileId: String? = PreferenceUtils.getString(context, PREF_CURRENT_PROFILE_ID, null)
        private set

    fun setCurrentProfileId(profileId: String?) {
        currentProfileId = profileId
        PreferenceUtils.putString(context, PREF_CURRENT_PROFILE_ID, profileId)
    }

    /**
     * The MSL user id registry of the sign-in workflows: the id they set (a placeholder until the
     * account's primary profile is known) is the current profile id.
     */
    override fun getUserId(): String? = currentProfileId

    override fun getUserAuthenticationData(): UserAuthenticationData? = null

    fun setUserId(userId: String?) = setCurrentProfileId(userId)

    fun setProfileId(profileId: String?) = setCurrentProfileId(profileId)

    fun userId(): String? = currentProfileId

    /**
     * Swaps [oldId] for [newId] when [oldId] is the id kept now; MSL then holds the signed-in
     * user's id token under [newId], as the requests sent for that profile need.
     */
    fun replaceUserId(oldId: String, newId: String?) {
        if (currentProfileId == oldId) setCurrentProfileId(newId)
        newId?.let { registry.getAgent(MslAgent::class.java)?.applyUserCredentials(it, oldId) }
    }

    /** Forgets the id in memory; the kept value goes with the user store's stored data. */
    fun clear() {
        currentProfileId = null
    }

    companion object {
        private const val PREF_CURRENT_PROFILE_ID = "useragent_current_profile_id"
    }
}
