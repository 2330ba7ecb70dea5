/*
 * Keeps a list of served auto handles in shared preferences as a JSON string array. The
 * constructor restores the list once, each served handle is appended and the whole list is
 * rewritten, and a saved handle clears both the list and the stored value. A restore failure is
 * logged and leaves the list empty.
 */
package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.agents.IdentityAgent as PlayerIdentityProvider

/**
 * Holds set of auto handles which are restored at startup,
 * and persisted whenever that list is modified.
 */
internal class AutoHandleStorage(
    private val context: Context,
    private val identity: PlayerIdentityProvider
) {
    /**
     * Starts empty and is replaced by the restored list only when stored JSON parses, so a missing
     * or bad preference gives an empty list.
     */
    private var handles: ArrayList<String> = ArrayList()

    init {
        val stored = PreferenceUtils.getStringPref(context, KEY_AUTO_HANDLES, null)

        stored?.let {
            try {
                // The TypeToken keeps the generic element type, which a plain ArrayList class
                // literal would lose to erasure.
                val type = object : TypeToken<ArrayList<String>>() {}.type
                handles = JsonUtils.getGson().fromJson(stored, type)
            } catch (e: Exception) {
                // Nothing is rethrown, so construction still succeeds with the empty list.
                Log.e(HANDLE_STORAGE_TAG, "error restoring stored handles", e)
                Logger.logEvent(ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        "error restoring stored handles",
                        StatusCode.OK.getValue().toString(),
                        false,
                        e.stackTraceToString(),
                        null
                    ),
                    identity.profileId(),
                    NetflixPlatformProvider.gameSdkType,
                    null
                ))
            }
        }
    }

    /**
     * toTypedArray makes a new array, so callers cannot change the stored list through the result.
     */
    fun metricNames() = handles.toTypedArray()

    fun onHandleServed(handle: String) {
        // Blank or empty handles are neither added nor persisted.
        if (handle.isBlank()) return

        // Duplicates are kept, and the full list is serialized on every call rather than only the
        // new entry.
        handles.add(handle)
        val json = JsonUtils.getGson().toJson(handles)
        PreferenceUtils.putStringPref(context, KEY_AUTO_HANDLES, json)

        Log.d(HANDLE_STORAGE_TAG, "stored to pref: $json")
    }

    fun onHandleSaved() {
        handles.clear()
        PreferenceUtils.putStringPref(context, KEY_AUTO_HANDLES, null)
    }

    companion object {
        private const val HANDLE_STORAGE_TAG = "nf_identity_autoHandle_storage"
        private const val KEY_AUTO_HANDLES = "autoHandlesServed"
    }
}
