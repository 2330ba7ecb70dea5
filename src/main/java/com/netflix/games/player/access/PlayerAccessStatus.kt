package com.netflix.games.player.access

/**
 * Entries mix plain access states (NOT_READY, PLAYER_ACCESS_OK, PLAYER_ACCESS_LOST) with
 * directives naming the next screen or recovery step. Reordering entries changes their ordinal
 * values and compareTo results.
 */
enum class PlayerAccessStatus {
    /**
     * User status is not known.
     */
    NOT_READY,

    /**
     * A player is accessible.
     */
    PLAYER_ACCESS_OK,

    /**
     * Player access has ended.
     */
    PLAYER_ACCESS_LOST,

    /**
     * Display the login screen.
     */
    SHOW_LOGIN_SCREEN,

    /**
     * Display the profile gate.
     */
    SHOW_PROFILE_GATE,

    /**
     * Display the discovery home.
     */
    SHOW_DISCOVERY_HOME,

    /**
     * Display the profile gate for the discovery experience.
     */
    SHOW_DISCOVERY_PROFILE_GATE,

    /**
     * Indicates that an error UI needs to be shown.
     */
    SHOW_ERROR,

    /**
     * Indicates that offline mode should be tried after a network error.
     */
    TRY_OFFLINE_ON_NETWORK_ERROR,

    /**
     * Display the registration screen.
     */
    SHOW_REGISTRATION_SCREEN,

    /**
     * User or profile is under moderation enforcement.
     */
    MODERATION_ENFORCEMENT,

    /**
     * Display the copy link screen.
     */
    SHOW_COPY_LINK;
}

/** The names the access services and the user agent use for [PlayerAccessStatus]. */
typealias AccessState = PlayerAccessStatus
typealias PlayerAccessAction = PlayerAccessStatus
typealias PlayerAccessState = PlayerAccessStatus
typealias AccessCode = PlayerAccessStatus
