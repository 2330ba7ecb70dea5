package com.netflix.games.social.ui.components.sections

/**
 * The kind of players a section of a social list holds; client logging names each list by it.
 */
enum class SectionType {
    IncomingInvite,
    MyFriend,
    SuggestedFriend,
    BlockedPlayer,
}
