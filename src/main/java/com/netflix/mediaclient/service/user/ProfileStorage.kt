/*
 * Converts the account's profiles between UserProfile objects and one JSON array string under a
 * single preference key; saveProfiles replaces the whole list at once, and parseProfiles turns
 * such a string back into a list.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The account's profiles kept in the SDK's preferences as a JSON array of each profile's JSON form.
 */
object ProfileStorage {
    private const val TAG = "nf_userAgent_profiles"
    private const val PREF_USERPROFILES_DATA = "useragent_userprofiles_data"

    /** Returns null for empty or malformed JSON. */
    fun parseProfiles(json: String?): MutableList<UserProfile>? {
        if (json.isNullOrEmpty()) return null
        return try {
            val array = JSONArray(json)
            // A non-object element makes getJSONObject throw JSONException, so the whole list
            // comes back null.
            MutableList<UserProfile>(array.length()) { UserProfileImpl(array.getJSONObject(it)) }
        } catch (e: JSONException) {
            Log.w(TAG, "Failed to parse stored profiles: %s", e.message)
            null
        }
    }

    fun saveProfiles(context: Context, profiles: List<UserProfile>?) {
        val array = JSONArray()
        // Each profile's toString() must be a JSON object, since a JSONException here is not
        // caught; a null list is saved as "[]" rather than removed.
        profiles?.forEach { array.put(JSONObject(it.toString())) }
        PreferenceUtils.putString(context, PREF_USERPROFILES_DATA, array.toString())
    }

    fun isIncomplete(profile: UserProfile?): Boolean = UserAgentHelper.isProfileIncomplete(profile)
}
