package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * The id of the profile the user plays with, kept in the SDK's preferences under the key the
 * user store reads back at the next start.
 */
class CurrentProfileStore(private val context: Context, private val registry: AgentRegistry) {

    var currentProfileId: String? = PreferenceUtils.getString(context, PREF_CURRENT_PROFILE_ID, null)
        private set

    fun setCurrentProfileId(profileId: String?) {
        currentProfileId = profileId
        PreferenceUtils.putString(context, PREF_CURRENT_PROFILE_ID, profileId)
    }

    /** Forgets the id in memory; the kept value goes with the user store's stored data. */
    fun clear() {
        currentProfileId = null
    }

    companion object {
        private const val PREF_CURRENT_PROFILE_ID = "useragent_current_profile_id"
    }
}
