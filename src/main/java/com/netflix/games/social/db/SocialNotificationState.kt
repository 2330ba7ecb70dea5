/*
 * Tracks, for each stored social player, whether an invite notification is pending (NOTIFY_*),
 * already posted (NOTIFIED_*), or acknowledged (*_ACKNOWLEDGED). onServerEntry works out the next
 * state from the stored row and a fresh server response. onNotified moves a state forward once a
 * notification has been posted. When the relationship stays an invite or CONNECTED, both functions
 * keep an acknowledged state acknowledged. The Int value is what gets persisted.
 */
package com.netflix.games.social.db

import com.netflix.games.social.network.SocialPlayerResponse
import com.netflix.games.social.notifications.NotificationType

/**
 * The value is the stored column value; in the converters, an Int that matches no entry reads back
 * as NONE.
 */
enum class SocialNotificationState(val value: Int) {
    NONE(0),
    NOTIFY_ON_INCOMING_INVITE(1),
    NOTIFY_ON_OUTGOING_INVITE_ACCEPTED(2),

    NOTIFIED_ON_INCOMING_INVITE(4),
    NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED(5),

    NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED(6),
    NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED(7);

    companion object {
        const val TAG = "nf_SocialNotificationState"

        /**
         * A null existingEntry means the player is not stored yet; acknowledgement comes from
         * either the server's readAt or an acknowledged local state.
         */
        fun onServerEntry(existingEntry: SocialPlayerEntry?, serverEntry: SocialPlayerResponse): SocialNotificationState {
            val newRelationship = serverEntry.socialRelationship
            val currentNotificationState = existingEntry?.notificationState
            // Acknowledged either by the server or already in the local state
            val acknowledged = serverEntry.readAt != null ||
                currentNotificationState == NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED ||
                currentNotificationState == NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED

            // For a new player, a relationship that is neither invite nor CONNECTED yields NONE.
            // For example, CONNECTED with readAt null gives NOTIFY_ON_OUTGOING_INVITE_ACCEPTED,
            // while readAt set gives the acknowledged state.
            return if (existingEntry == null) {
                when (newRelationship) {
                    SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> if (acknowledged) NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED else NOTIFY_ON_INCOMING_INVITE
                    SocialRelationship.CONNECTED -> if (acknowledged) NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED else NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
                    else -> NONE
                }
            } else {
                val statusAcknowledged = currentNotificationState == NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED ||
                    currentNotificationState == NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED
                when (newRelationship) {
                    SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> {
                        if (statusAcknowledged || acknowledged) {
                            NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED
                        } else {
                            // If the invite was already posted it stays
                            // NOTIFIED_ON_INCOMING_INVITE, so it is not queued again. Any other
                            // state, including a pending outgoing one, becomes
                            // NOTIFY_ON_INCOMING_INVITE.
                            if (currentNotificationState == NOTIFIED_ON_INCOMING_INVITE) existingEntry.notificationState else NOTIFY_ON_INCOMING_INVITE
                        }
                    }
                    SocialRelationship.CONNECTED -> {
                        if (statusAcknowledged || acknowledged) {
                            NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED
                        } else {
                            // Only a change from OUTGOING_INVITE to CONNECTED queues an accepted
                            // notification. A player who was already CONNECTED keeps their stored
                            // state, such as NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED.
                            if (existingEntry.relationship == SocialRelationship.OUTGOING_INVITE) {
                                NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
                            } else {
                                existingEntry.notificationState
                            }
                        }
                    }
                    else -> NONE
                }
            }
        }
    }

    /**
     * Both acknowledged states are returned unchanged, whatever type was posted.
     */
    fun onNotified(notificationType: NotificationType): SocialNotificationState =
        if (this == NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED ||
            this == NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED
        ) {
            this
        } else {
            when (notificationType) {
                NotificationType.INCOMING_INVITE ->
                    // Keep a pending outgoing-invite-accepted notification
                    if (this == NOTIFY_ON_OUTGOING_INVITE_ACCEPTED) this else NOTIFIED_ON_INCOMING_INVITE

                // Any state that is not acknowledged, including NONE or a pending incoming invite,
                // becomes NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED.
                NotificationType.OUTGOING_INVITE_ACCEPTED -> NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED
            }
        }
}
