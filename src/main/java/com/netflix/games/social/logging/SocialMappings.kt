package com.netflix.games.social.logging

import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.FriendshipStatus
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.cl.model.game.PresenceStatus
import com.netflix.cl.model.game.SocialDbRecord
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.players.PlayerRelation as PlayerListType
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.Presence
import com.netflix.games.social.ui.models.SocialPlayer as PlayerModel

/**
 * Map app state objects to CL objects.
 */

/**
 * Map the SocialRelationship enum to the corresponding AppView enum.
 */
fun SocialRelationship.toAppView() = when (this) {
    // NONE and SUGGESTED are grouped with OUTGOING_INVITE as outgoingFriendRequest, since all
    // three lead to sending a request.
    SocialRelationship.NONE -> AppView.outgoingFriendRequest
    SocialRelationship.SUGGESTED -> AppView.outgoingFriendRequest
    SocialRelationship.OUTGOING_INVITE -> AppView.outgoingFriendRequest
    SocialRelationship.INCOMING_INVITE -> AppView.incomingFriendRequest
    // A mutual invite is shown as an incoming request, the same as INCOMING_INVITE.
    SocialRelationship.MUTUAL_INVITE -> AppView.incomingFriendRequest
    SocialRelationship.CONNECTED -> AppView.connectedPlayer
    SocialRelationship.BLOCKED -> AppView.blockPlayer
}

/**
 * Map a PlayerListType enum to a GamePlayerList enum value.
 */
fun PlayerListType.toGamePlayerList() = when (this) {
    // This is exhaustive with no default, so a new list type must be mapped here before it
    // compiles.
    PlayerListType.IncomingInvite -> GamePlayerList.incomingFriendRequestsList
    PlayerListType.MyFriend -> GamePlayerList.friendsList
    PlayerListType.SuggestedFriend -> GamePlayerList.suggestedFriendsList
    PlayerListType.BlockedPlayer -> GamePlayerList.blockedPlayerList
}

/**
 * Convert a OnlineVisibilitySetting enum value to the corresponding AppView enum.
 */
fun OnlineVisibilitySetting.toAppView() = when (this) {
    // Each visibility option maps to the AppView of its own selector button.
    OnlineVisibilitySetting.ONLY_YOU -> AppView.socialOnlineVisibilitySelfOnlyButton
    OnlineVisibilitySetting.ONLY_FRIENDS -> AppView.socialOnlineVisibilityFriendsOnlyButton
}

/**
 * Map a PlayerModel and player ID to a SocialDbRecord object.
 */
fun PlayerModel.toDbRecord(playerId: String) = SocialDbRecord(
    playerId,
    when (relationship) {
        // SUGGESTED is stored as notConnected, just like NONE. MUTUAL_INVITE is stored as
        // inviteReceived.
        SocialRelationship.NONE -> FriendshipStatus.notConnected
        SocialRelationship.SUGGESTED -> FriendshipStatus.notConnected
        SocialRelationship.OUTGOING_INVITE -> FriendshipStatus.inviteSent
        SocialRelationship.INCOMING_INVITE -> FriendshipStatus.inviteReceived
        SocialRelationship.MUTUAL_INVITE -> FriendshipStatus.inviteReceived
        SocialRelationship.CONNECTED -> FriendshipStatus.connected
        SocialRelationship.BLOCKED -> FriendshipStatus.blocked
    },
    name,
    when (presence) {
        // Only Available counts as online. Away and every other presence value are recorded as
        // notAvailable.
        Presence.Available -> PresenceStatus.online
        Presence.Away -> PresenceStatus.notAvailable
        else -> PresenceStatus.notAvailable
    },
    profileImage,
)

/** The player's handle, avatar and presence under the names of the CL record. */
private val PlayerModel.name: String? get() = handle

private val PlayerModel.profileImage: String? get() = avatarUrl

private val PlayerModel.presence: Presence get() = status
