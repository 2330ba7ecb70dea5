/*
 * Keeps one flag, whether a registered guest is in the middle of registration, in memory and
 * mirrors it to shared preferences as a small JSON object under a fixed key. initialize reads the
 * stored JSON into memory, storeRegistrationState writes changes through to both copies, and
 * clearCache removes both. Each of these takes a Context because every preference read and write
 * goes through PreferenceUtils with it. The companion hands out one lazily created shared
 * instance.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps the registered guest account data and stores it in preferences.
 */
class RegisteredGuestAccountDataManager() {

    /**
     * The current registered guest account data. Starts as null. Populated by initialize()
     * and by storing a registration state. If there is no existing data in shared preferences,
     * initialize() leaves it null.
     */
    var registeredGuestAccountData: RegisteredGuestAccountData? = null
        private set

    /**
     * Sets the in-memory value before serializing, so memory is updated even if the JSON step
     * throws and false is returned. Only the flag is written, for example
     * {"isInRegistrationProcess":true}.
     */
    private fun storeAccountData(context: Context, accountData: RegisteredGuestAccountData): Boolean =
        try {
            this.registeredGuestAccountData = accountData
            val accountDataJson = JSONObject()
            accountDataJson.put(inRegistrationKey, accountData.isInRegistrationProcess)
            PreferenceUtils.putString(context, prefsKey, accountDataJson.toString())
            Log.d(
                tag,
                "Registered Guest account data stored successfully $registeredGuestAccountData"
            )
            true
        } catch (e: JSONException) {
            Log.e(tag, "Failed to store guest account data", e)
            false
        }

    /**
     * Returns null when the key is missing or empty, or when the stored text is not valid JSON. It
     * also assigns the field on success as a side effect.
     */
    private fun readAccountData(context: Context): RegisteredGuestAccountData? {
        val accountDataJson = PreferenceUtils.getString(context, prefsKey, null)
        if (StringUtils.isEmpty(accountDataJson)) {
            Log.d(tag, "No registeredGuestAccountDataJson found in preferences")
            return null
        }

        return try {
            val jsonObject = JSONObject(accountDataJson)
            // A valid object that lacks the field falls back to inRegistrationProcess, so the flag
            // reads as false.
            val isInRegistrationProcess =
                jsonObject.optBoolean(inRegistrationKey, inRegistrationProcess)
            registeredGuestAccountData = RegisteredGuestAccountData(isInRegistrationProcess)
            Log.d(
                tag,
                "Loaded registered guest account data from preferences: $registeredGuestAccountData"
            )
            registeredGuestAccountData
        } catch (e: JSONException) {
            Log.e(tag, "Failed to parse registered guest account data from preferences", e)
            null
        }
    }

    /**
     * Overwrites memory with whatever was read, so a missing or unparsable entry resets an earlier
     * value to null.
     */
    fun initialize(context: Context) {
        val accountData = readAccountData(context)
        if (accountData != null) {
            Log.d(tag, "Initialized registered guest account data from preferences: $accountData")
        } else {
            Log.d(tag, "No registered guest account data to initialize")
        }
        registeredGuestAccountData = accountData
    }

    /**
     * No data with true creates and stores a new record. Existing data is replaced by a record
     * built from the new flag, whether that flag is true or false. No data with false does
     * nothing, so a false flag never creates a stored entry.
     */
    fun storeRegistrationState(context: Context, isInRegistrationProcess: Boolean) {
        var accountData = registeredGuestAccountData
        if (accountData == null && isInRegistrationProcess) {
            accountData = RegisteredGuestAccountData(true)
            registeredGuestAccountData = accountData
            storeAccountData(context, accountData)
            Log.d(
                tag,
                "Created new registered guest account data with registration process state: true"
            )
        } else if (accountData != null) {
            // storeAccountData also replaces the in-memory value with this new object.
            val updatedAccountData = RegisteredGuestAccountData.create(isInRegistrationProcess)
            storeAccountData(context, updatedAccountData)
            Log.d(
                tag,
                "Updated registered guest account data with registration process state: $isInRegistrationProcess"
            )
        } else {
            // if it's false and existing is null, ignore. there's nothing we need to do
            Log.d(
                tag,
                "ignoring the request to store registered guest account data : isInRegistrationProcess"
            )
        }
    }

    /**
     * Clears memory before the preference entry, so a later initialize finds nothing and leaves
     * the value null.
     */
    fun clearCache(context: Context) {
        registeredGuestAccountData = null
        PreferenceUtils.remove(context, prefsKey)
        Log.d(tag, "Registered Guest account data cleared from preferences")
    }

    companion object {
        private const val tag = "nf_registeredGuestAccountDataManager"
        private const val prefsKey = "useragent_registered_guest_account_data"
        private const val inRegistrationKey = "isInRegistrationProcess"
        private const val inRegistrationProcess = false

        /**
         * Volatile plus the second null check inside synchronized make concurrent first callers
         * receive the same instance.
         */
        @Volatile
        private var instance: RegisteredGuestAccountDataManager? = null

        fun getInstance(): RegisteredGuestAccountDataManager =
            instance ?: synchronized(this) {
                instance ?: RegisteredGuestAccountDataManager().also { instance = it }
            }
    }
}

/** The name the user agent uses when it clears the user's cached state at logout. */
typealias UserCacheManager = RegisteredGuestAccountDataManager
