package com.netflix.games.social.db

/**
 * What the current player can do to another player from the social screens.
 */
enum class SocialAction {
    INVITE,
    INVITE_SENT,
    ACCEPT_INVITE,
    DECLINE_INVITE,
    REMOVE_FRIEND,
    BLOCK,
    UNBLOCK,
    REPORT,
}

/**
 * The main action a player card offers for [relationship]; a sent invite shows as its own,
 * inactive action. A friend has none: removing is in the card's menu.
 */
fun getPrimarySocialAction(relationship: SocialRelationship): SocialAction? =
    when (relationship) {
        SocialRelationship.NONE, SocialRelationship.SUGGESTED -> SocialAction.INVITE
        SocialRelationship.OUTGOING_INVITE -> SocialAction.INVITE_SENT
        SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> SocialAction.ACCEPT_INVITE
        SocialRelationship.BLOCKED -> SocialAction.UNBLOCK
        SocialRelationship.CONNECTED -> null
    }

/**
 * The second action beside the main one: only an invite received can be declined.
 */
fun getSecondarySocialAction(relationship: SocialRelationship): SocialAction? =
    when (relationship) {
        SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> SocialAction.DECLINE_INVITE
        else -> null
    }

/**
 * The actions of a player card's menu, in the order shown. A blocked player is unblocked from
 * the card itself, so only reporting stays in its menu.
 */
fun getDropdownActions(relationship: SocialRelationship): List<SocialAction> =
    when (relationship) {
        SocialRelationship.CONNECTED -> listOf(SocialAction.REMOVE_FRIEND, SocialAction.BLOCK, SocialAction.REPORT)
        SocialRelationship.BLOCKED -> listOf(SocialAction.REPORT)
        else -> listOf(SocialAction.BLOCK, SocialAction.REPORT)
    }
