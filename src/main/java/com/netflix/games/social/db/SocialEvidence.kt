package com.netflix.games.social.db

/** Why a player is suggested as a friend. */
enum class SocialEvidence {
    NONE,
    SAME_ACCOUNT
}
