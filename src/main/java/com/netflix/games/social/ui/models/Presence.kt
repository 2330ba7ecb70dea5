package com.netflix.games.social.ui.models

/** How a player's presence is shown: online, away, or not known. */
enum class Presence {
    Available,
    Away,
    NA
}

typealias PlayerStatus = Presence

typealias PresenceStatus = Presence

typealias ItemStatus = Presence

typealias PresenceDisplay = Presence

typealias Availability = Presence

typealias PlayerCardAvailability = Presence
