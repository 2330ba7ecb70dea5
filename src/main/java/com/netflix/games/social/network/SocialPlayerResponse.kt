/*
 * Holds one player's social state as seen from the current profile: relationship, presence,
 * handle, avatar, timestamps and evidences. Only the two ucids and the relationship are required;
 * presence defaults to OFFLINE and the remaining fields default to null or an empty list.
 */
package com.netflix.games.social.network

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship

/**
 * The connected and invite-received timestamps are var, so they can change after construction.
 * Because a data class builds equals and hashCode from every constructor property, such a change
 * alters both.
 */
data class SocialPlayerResponse(
    val currentProfileUcid: String,
    val ucid: String,
    val socialRelationship: SocialRelationship,
    val handle: String? = null,
    val avatarUrl: String? = null,
    val presence: PresenceStatus = PresenceStatus.OFFLINE,
    val presenceLatestTimestamp: Long? = null,
    val presenceAppTitle: String? = null,
    val presenceAppId: Int? = null,
    var playerConnectedTimestamp: Long? = null,
    var playerInviteReceivedTimestamp: Long? = null,
    val playerBlockedTimestamp: Long? = null,
    val socialEvidences: List<SocialEvidence> = emptyList(),
    val readAt: Any? = null,
) {
    /**
     * Prints the label SocialPlayerServerEntry instead of the class name and lists all fourteen
     * constructor properties in declaration order.
     */
    override fun toString(): String =
        "SocialPlayerServerEntry(currentProfileUcid=$currentProfileUcid, ucid=$ucid, socialRelationship=" +
            "$socialRelationship, handle=$handle, avatarUrl=$avatarUrl, presence=$presence" +
            ", presenceLatestTimestamp=$presenceLatestTimestamp, presenceAppTitle=$presenceAppTitle, presenceAppId=" +
            "$presenceAppId, playerConnectedTimestamp=$playerConnectedTimestamp, playerInviteReceivedTimestamp=" +
            "$playerInviteReceivedTimestamp, playerBlockedTimestamp=$playerBlockedTimestamp, socialEvidences=" +
            "$socialEvidences, readAt=$readAt)"
}
