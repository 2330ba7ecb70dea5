package com.netflix.hawkins.consumer.tokens.common

/** The design token that an online-visibility setting carries, one per setting. */
enum class HawkinsToken {
    OnlyYou,
    OnlyFriends,
}
