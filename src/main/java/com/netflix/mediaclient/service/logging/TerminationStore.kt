package com.netflix.mediaclient.service.logging

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the GameTermination (JSON) of a crash or a low-memory end until the next start, when the
 * logging agent reports it.
 */
object TerminationStore {
    private const val KEY = "termination"

    @JvmStatic
    fun save(context: Context, terminationJson: String) {
        // commit, not apply: the process may end right after a crash is saved.
        LoggingStoreFactory.create(context).edit().putString(KEY, terminationJson).commit()
    }

    /**
     * Returns the termination saved in the logging store, if any, and forgets it.
     */
    @JvmStatic
    fun take(store: SharedPreferences): String? =
        store.getString(KEY, null)?.also { store.edit().remove(KEY).commit() }
}
