package com.netflix.games.social.ui.models

import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship

/**
 * Only id and socialRelationship must be given; every other field has a default.
 */
data class SocialPlayer(
    val id: String,
    val handle: String? = null,
    val avatarUrl: String? = null,
    val status: PlayerStatus = PlayerStatus.NA,
    val socialEvidences: List<SocialEvidence> = listOf(),
    val socialRelationship: SocialRelationship,
    val presenceAppTitle: String? = null,
    val presenceAppId: Int? = null,
    val blockedTimestamp: Long? = null,
) {
    /** The player's id, as the player card and its sheets name it. */
    val playerId: String get() = id

    /** The current player's relationship to this player, as the sheets name it. */
    val relationship: SocialRelationship get() = socialRelationship

    /** The name, presence and picture as client logging and the player rows read them. */
    val name: String? get() = handle

    val presence: Presence get() = status

    val profileImage: String? get() = avatarUrl

    /** The sort keys of the friends lists: presence first, then the handle, then the id. */
    val type: Presence get() = status

    val primaryValue: String? get() = handle

    val secondaryValue: String get() = id

    /** The game the player is in, which the friends list groups by. */
    val groupId: Int? get() = presenceAppId

    /** The avatar's relationship, presence dot, name and the game the player is in. */
    fun relationship(): SocialRelationship = socialRelationship

    fun presenceStatus(): Presence = status

    fun displayName(): String = handle.orEmpty()

    fun subtitle(): String? = presenceAppTitle
}

/** The operations, repositories and screens name the player model by their own role. */
typealias SocialPlayerModel = SocialPlayer

typealias SocialUser = SocialPlayer

typealias PlayerModel = SocialPlayer

/** A player as the friends lists sort them. */
typealias SocialItem = SocialPlayer

typealias GameItem = SocialPlayer

typealias SocialProfileModel = SocialPlayer

typealias PlayerCardModel = SocialPlayer

/** The player that a sheet or a list view model loads and shows. */
typealias PlayerProfile = SocialPlayer

typealias BlockSheetModel = SocialPlayer

/** The player a social sheet shows. */
typealias SheetModel = SocialPlayer

/** A player as the social repository hands it out. */
typealias SocialEntry = SocialPlayer
