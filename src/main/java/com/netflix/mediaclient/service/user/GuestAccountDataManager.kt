/*
 * Keeps one guest account record both in memory and as a JSON string in shared preferences, behind
 * a lazily created instance shared across the process. attach() keeps the application context and
 * loads the saved JSON into the cache. Each update method copies the cached record with one
 * changed field and writes the whole record back through storeGuestAccountData, which sets the
 * cache before serializing. saveProfile creates the record or overwrites its profile fields from a
 * UserProfile, and clear drops both the cache and the stored string. Separate setters write the
 * user and guest ids, the signed-in flag and the guest-mode flag as their own preferences, and
 * isGuestModeAvailable reads the guest-mode flag back.
 */
package com.netflix.mediaclient.service.user

import android.content.Context

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R

import org.json.JSONException
import org.json.JSONObject

/**
 * Dedicated manager for guest account data storage operations.
 */
class GuestAccountDataManager {

    private val TAG = "nf_GuestAccountDataManager"
    
    /**
     * The whole record is stored as one JSON object under this key; load, store and clear all use
     * only this key.
     */
    private val PREFS_KEY = "useragent_guest_account_data"
    
    // Keys for JSON serialization
    private val KEY_PLAYER_ID = "playerId"
    private val KEY_PROFILE_NAME = "profileName"
    private val KEY_AVATAR_URL = "avatarUrl"
    private val KEY_FULL_HANDLE = "fullHandle"
    private val KEY_AUTH_CODE = "authCode"
    private val KEY_PROFILE_GUID = "profileGuid"
    private val KEY_USER_CHOSE_GUEST_PROGRESS = "userChoseGuestProgress"
    private val KEY_IS_IN_TRANSFER_PROCESS = "isInTransferProcess"
    /**
     * Applied when stored JSON lacks either boolean key, and as the progress choice for a record
     * that saveProfile builds from scratch.
     */
    private val defaultUserChoseGuestProgress = true
    private val defaultIsInTransferProcess = false

    // In-memory cache of guest account data
    private var guestAccountData: GuestAccountData? = null

    companion object {
        @Volatile
        private var instance: GuestAccountDataManager? = null
        
        /**
         * The first read skips the lock once an instance exists; the second read inside
         * synchronized keeps two threads that both saw null from each creating one.
         */
        fun getInstance(): GuestAccountDataManager {
            return instance ?: synchronized(this) {
                instance ?: GuestAccountDataManager().also { instance = it }
            }
        }
    }

    /**
     * Get the current guest account data
     */
    fun getGuestAccountData(): GuestAccountData? = guestAccountData

    /**
     * Load guest account data from preferences
     */
    private fun loadGuestAccountData(context: Context): GuestAccountData? {
        // The default is null, so a missing key and an empty string both end in the "no data"
        // branch below.
        val jsonString = PreferenceUtils.getString(context, PREFS_KEY, null)
        if (StringUtils.isEmpty(jsonString)) {
            Log.debug(TAG, "No guest account data found in preferences")
            return null
        }
        
        try {
            val json = JSONObject(jsonString)
            // optString gives "" for a missing key, so an absent player id is caught by the empty
            // check further down.
            val playerId = json.optString(KEY_PLAYER_ID)
            // A stored empty name is replaced by the localized guest name resource, so a loaded
            // record always carries a name to show.
            val profileName = json.optString(KEY_PROFILE_NAME)
                .takeIf { it.isNotEmpty() } ?: context.getString(R.string.guest_mode_guest_name)
            val avatarUrl = json.optString(KEY_AVATAR_URL)
            val fullHandle = json.optString(KEY_FULL_HANDLE)
            val authCode = json.optString(KEY_AUTH_CODE)
            val profileGuid = json.optString(KEY_PROFILE_GUID)
            // Older or partial JSON without these keys loads as guest progress chosen (true) and
            // not in transfer (false).
            val userChoseGuestProgress = json.optBoolean(KEY_USER_CHOSE_GUEST_PROGRESS, defaultUserChoseGuestProgress)
            val isInTransferProcess = json.optBoolean(KEY_IS_IN_TRANSFER_PROCESS, defaultIsInTransferProcess)
            
            // A record without a player id is treated as absent; the cache is left untouched here,
            // and attach then sets it to null.
            if (StringUtils.isEmpty(playerId)) {
                Log.debug(TAG, "Player ID is missing in guest account data")
                return null
            }
            
            val data = GuestAccountData(
                playerId = playerId,
                profileName = profileName,
                avatarUrl = avatarUrl,
                fullHandle = fullHandle,
                authCode = authCode,
                profileGuid = profileGuid,
                userChoseGuestProgress = userChoseGuestProgress,
                isInTransferProcess = isInTransferProcess
            )
            // Loading caches the record as a side effect, so getGuestAccountData returns it
            // without a further read.
            guestAccountData = data
            Log.debug(TAG, "Loaded guest account data from preferences: $data")
            return guestAccountData
        } catch (e: JSONException) {
            // Malformed JSON is logged and reported as no data rather than thrown to the caller.
            Log.errorWithArgs(TAG, "Failed to parse guest account data from preferences", e)
            return null
        }
    }

    /**
     * Store guest account data in preferences
     */
    private fun storeGuestAccountData(context: Context, data: GuestAccountData): Boolean {
        try {
            // The cache takes the new record before any JSON work, ahead of the preference write.
            guestAccountData = data
            val json = JSONObject().apply {
                // putOpt skips null values, so a null field such as a new record's authCode is
                // left out of the JSON and reads back as "" on the next load.
                putOpt(KEY_PLAYER_ID, data.playerId)
                putOpt(KEY_PROFILE_NAME, data.profileName)
                putOpt(KEY_AVATAR_URL, data.avatarUrl)
                putOpt(KEY_FULL_HANDLE, data.fullHandle)
                putOpt(KEY_AUTH_CODE, data.authCode)
                putOpt(KEY_PROFILE_GUID, data.profileGuid)
                // put is used for the booleans so both flags are always written, even when false.
                put(KEY_USER_CHOSE_GUEST_PROGRESS, data.userChoseGuestProgress)
                put(KEY_IS_IN_TRANSFER_PROCESS, data.isInTransferProcess)
            }

            // The new string replaces the previous one entirely; no fields are merged with what
            // was stored.
            PreferenceUtils.putString(context, PREFS_KEY, json.toString())
            Log.debug(TAG, "Guest account data stored successfully $guestAccountData")
            return true
        } catch (e: JSONException) {
            Log.errorWithArgs(TAG, "Failed to store guest account data", e)
            return false
        }
    }

    /**
     * Initialize guest account data from preferences
     */
    /** Whether guest mode is turned on for this device's user (set by the user store). */
    fun isGuestModeAvailable(): Boolean =
        attachedContext?.let { PreferenceUtils.getBooleanPref(it, "useragent_guest_mode", false) } ?: false

    /**
     * Set only by attach; until then isGuestModeAvailable returns false without reading
     * preferences.
     */
    private var attachedContext: Context? = null

    fun attach(context: Context) {
        // The application context is kept, not the caller's context, since this instance outlives
        // any one screen.
        attachedContext = context.applicationContext
        val data = loadGuestAccountData(context)
        if (data != null) {
            Log.debug(TAG, "Initialized guest account data from preferences: $data")
        } else {
            Log.debug(TAG, "No guest account data to initialize")
        }
        // loadGuestAccountData already caches a valid record; this assignment also resets the
        // cache to null when preferences hold nothing valid.
        this.guestAccountData = data
    }

    /**
     * Update guest account data with new authorization code
     */
    fun updateAuthCode(context: Context, authCode: String) {
        // Each update needs an existing cached record and does nothing otherwise; call
        // attach() or saveProfile() first.
        guestAccountData?.let {
            // copy keeps every other field, and the store call rewrites the full record, not just
            // the auth code.
            val updatedData = it.copy(authCode = authCode)
            storeGuestAccountData(context, updatedData)
            Log.debug(TAG, "Updated guest account data with new authorization code")
        } ?: Log.debug(TAG, "No guest account data to update with authorization code")
    }

    /**
     * Update guest account data with new handle
     */
    fun updateFullHandle(context: Context, fullHandle: String) {
        // Same copy-and-store path as updateAuthCode, changing only the handle.
        guestAccountData?.let {
            val updatedData = it.copy(fullHandle = fullHandle)
            storeGuestAccountData(context, updatedData)
            Log.debug(TAG, "Updated guest account data with new handle")
        } ?: Log.debug(TAG, "No guest account data to update with handle")
    }

    /**
     * Update guest account data with user choice for progress
     */
    fun updateUserChoice(context: Context, userChoseGuestProgress: Boolean) {
        // Same copy-and-store path, changing only the progress choice.
        guestAccountData?.let {
            val updatedData = it.copy(userChoseGuestProgress = userChoseGuestProgress)
            storeGuestAccountData(context, updatedData)
            Log.debug(TAG, "Updated guest account data with user choice")
        } ?: Log.debug(TAG, "No guest account data to update with user choice")
    }

    /**
     * Update guest account data with transfer process state
     */
    fun updateTransferProcess(context: Context, isInTransferProcess: Boolean) {
        // Same copy-and-store path, changing only the transfer flag.
        guestAccountData?.let {
            val updatedData = it.copy(isInTransferProcess = isInTransferProcess)
            storeGuestAccountData(context, updatedData)
            Log.debug(TAG, "Updated guest account data with guest2member transfer process state: $isInTransferProcess")
        } ?: Log.debug(TAG, "No guest account data to update guest2member transfer process state")
    }

    /**
     * Create or update guest account data with profile data
     */
    fun saveProfile(context: Context, profile: UserProfile) {
        // An existing record keeps its authCode, progress choice and transfer flag, and only the
        // five profile fields change; with no record, a new one starts with no auth code, progress
        // chosen and not in transfer.
        val data = guestAccountData?.copy(
            playerId = profile.ucid,
            profileName = profile.profileName,
            avatarUrl = profile.avatarUrl,
            fullHandle = profile.fullHandle,
            profileGuid = profile.profileGuid
        ) ?: GuestAccountData(
            playerId = profile.ucid,
            profileName = profile.profileName,
            avatarUrl = profile.avatarUrl,
            fullHandle = profile.fullHandle,
            authCode = null,
            profileGuid = profile.profileGuid,
            userChoseGuestProgress = defaultUserChoseGuestProgress,
            isInTransferProcess = false
        )

        // Unlike the update methods, this write happens whether or not a record was cached.
        storeGuestAccountData(context, data)
        Log.debug(TAG, "created guest account data with profile data")
    }

    /**
     * Clear guest account data from memory and storage
     */
    fun clear(context: Context) {
        // After this the update methods do nothing until saveProfile runs or a later attach finds
        // stored data.
        guestAccountData = null
        PreferenceUtils.remove(context, PREFS_KEY)
        Log.debug(TAG, "Guest account data cleared from preferences")
    }

    /**
     * Checks only the cache, so it is false before attach and after clear, whatever preferences
     * hold.
     */
    fun hasPlayerId(): Boolean = guestAccountData?.playerId != null

    /**
     * The account and guest ids and the guest-mode flag of this device's user, kept beside the
     * guest record; the signed-in flag is the one the sign-in and sign-up steps set.
     */
    fun setUserGuid(context: Context, userGuid: String) {
        // These ids and flags use their own keys, so clear leaves them in place.
        PreferenceUtils.putString(context, "useragent_guest_user_guid", userGuid)
    }

    fun setGuestGuid(context: Context, guestGuid: String) {
        PreferenceUtils.putString(context, "useragent_guest_guest_guid", guestGuid)
    }

    /**
     * Same key that the login workflow sets to true after a successful sign-in.
     */
    fun setLoggedIn(context: Context, isLoggedIn: Boolean) {
        PreferenceUtils.putBoolean(context, "nf_user_status_loggedin", isLoggedIn)
    }

    /**
     * isGuestModeAvailable reads this key back, defaulting to false.
     */
    fun setGuestMode(context: Context, enabled: Boolean) {
        PreferenceUtils.putBoolean(context, "useragent_guest_mode", enabled)
    }

}

/** The name the user store uses for the guest account data it keeps. */
typealias GuestAccountStore = GuestAccountDataManager
