package com.netflix.games.social.db

/**
 * The current player's relationship to another player. value is the integer stored in the db.
 */
enum class SocialRelationship(val value: Int) {
    NONE(0),
    CONNECTED(1),
    INCOMING_INVITE(2),
    OUTGOING_INVITE(3),
    MUTUAL_INVITE(4),
    BLOCKED(5),
    SUGGESTED(6);

    companion object {
        val valueTypeMap: Map<Int, SocialRelationship> = entries.associateBy { it.value }
    }
}

/**
 * The relationship that follows a local change toward [event]: a block stays until it is lifted,
 * an invite sent to a player who invited us makes the invites mutual, and a connection is not
 * turned back into an invite.
 */
fun onRelationshipEvent(current: SocialRelationship, event: SocialRelationship): SocialRelationship =
    when {
        current == SocialRelationship.BLOCKED -> current
        event == SocialRelationship.OUTGOING_INVITE -> when (current) {
            SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> SocialRelationship.MUTUAL_INVITE
            SocialRelationship.CONNECTED -> current
            else -> event
        }
        else -> event
    }

/**
 * Declining an invite drops the other player's invite; one we sent ourselves stays.
 */
fun onRejectInvite(current: SocialRelationship): SocialRelationship =
    when (current) {
        SocialRelationship.INCOMING_INVITE -> SocialRelationship.NONE
        SocialRelationship.MUTUAL_INVITE -> SocialRelationship.OUTGOING_INVITE
        else -> current
    }

/**
 * A declined invite is no longer shown: its pending or shown incoming-invite notification is
 * cleared, any other state is kept while the relationship still warrants it.
 */
fun onRejectInvite(current: SocialNotificationState, newRelationship: SocialRelationship): SocialNotificationState =
    when (current) {
        SocialNotificationState.NOTIFY_ON_INCOMING_INVITE,
        SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE,
        SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED -> SocialNotificationState.NONE
        else -> if (newRelationship == SocialRelationship.NONE) SocialNotificationState.NONE else current
    }
