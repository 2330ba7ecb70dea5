package com.netflix.games.social

import com.netflix.games.Error

/** One player's presence, or the error that kept it; see [PresenceInfoResultFactory]. */
data class PresenceInfoResult(val data: PresenceInfo?, val error: Error?)
