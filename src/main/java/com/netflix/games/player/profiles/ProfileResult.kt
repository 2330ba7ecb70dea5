package com.netflix.games.player.profiles

import com.netflix.games.Error

/** One player's profile, or the error that kept it; see [ProfileResults]. */
data class ProfileResult(val profile: Profile?, val error: Error?)
