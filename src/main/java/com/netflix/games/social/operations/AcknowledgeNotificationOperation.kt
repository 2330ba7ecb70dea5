/*
 * Marks social player entries as acknowledged once the server confirms them, for two notification
 * states: incoming invite, and outgoing invite accepted. Entries are grouped by state, and each
 * non-empty group goes to its own network call. Only the entries in the returned data are written
 * back to the database with the matching acknowledged state. A missing or empty group makes no
 * call, and a result with null data changes nothing. Entries in any other state are ignored.
 */
package com.netflix.games.social.operations

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE
import com.netflix.games.social.db.SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED
import com.netflix.games.social.db.SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED
import com.netflix.games.social.db.SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.mediaclient.Log

class AcknowledgeNotificationOperation(
  private val database: SocialDatabaseManager,
  private val networkClient: SocialNetworkClient
) {
  suspend fun acknowledgeNotifications(entries: List<SocialPlayerEntry>) {
    // Grouping keeps the input order within each state; groups for other states are built but
    // never read.
    val entriesMap = entries.groupBy { it.notificationState }

    entriesMap[NOTIFIED_ON_INCOMING_INVITE]
      ?.takeUnless { it.isEmpty() }
      ?.let { networkClient.acknowledgeIncomingInvites(it) }
      ?.data
      ?.forEach { entry ->
        Log.d(
          TAG_OPERATION_ACKNOWLEDGE_NOTIFICATION,
          "Updating incoming friend invite to acknowledged: ${entry.handle}"
        )
        // The copy is made from the entry the server returned, not from the caller's entry, so
        // every other field follows the response.
        database.updateEntry(
          entry.copy(
            notificationState = NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED
          )
        )
      }

    // Starts only after the incoming group's call and updates have finished, because both calls
    // suspend one after the other.
    entriesMap[NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED]
      ?.takeUnless { it.isEmpty() }
      ?.let { networkClient.acknowledgeAcceptedInvites(it) }
      ?.data
      ?.forEach { entry ->
        Log.d(
          TAG_OPERATION_ACKNOWLEDGE_NOTIFICATION,
          "Updating outgoing friend invite to acknowledged: ${entry.handle}"
        )
        database.updateEntry(
          entry.copy(
            notificationState = NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED
          )
        )
      }
  }

  companion object {
    private const val TAG_OPERATION_ACKNOWLEDGE_NOTIFICATION = "nf_social_operationAcknowledgeNotification"
  }
}
