package com.netflix.games.social.ui.components.players

/**
 * Identifies a section in item keys, expand state and selection events.
 */
enum class PlayerRelation {
    IncomingInvite, MyFriend, SuggestedFriend, BlockedPlayer
}

/** The lists as client logging names them. */
typealias PlayerListType = PlayerRelation
