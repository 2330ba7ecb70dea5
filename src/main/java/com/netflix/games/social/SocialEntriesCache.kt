package com.netflix.games.social

import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.mediaclient.Log

/**
 * Reports the current player's stored social entries each time they are loaded or changed.
 */
object SocialEntriesCache {
    fun update(
        entries: List<SocialPlayerEntry>?,
        currentProfile: String,
        source: String?,
    ) {
        // A null or empty list logs nothing, not even the header.
        if (entries.isNullOrEmpty()) return
        Log.d("nf_socialUtil", "--------------------------------------------------")
        Log.d("nf_socialUtil", "CurrentProfile: $currentProfile, entries.size = ${entries.size}, source = $source")
        entries.forEach { entry ->
            val ucid = entry.ucid
            val handle = entry.handle
            val relationship = entry.relationship
            val notificationState = entry.notificationState
            val profileUcid = entry.profileUcid
            Log.d("nf_socialUtil", "$ucid : $handle - $relationship, $notificationState <-- " + " $profileUcid ")
        }
    }
}
