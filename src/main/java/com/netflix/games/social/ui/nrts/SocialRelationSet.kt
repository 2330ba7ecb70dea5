package com.netflix.games.social.ui.nrts

import com.netflix.games.NetflixResult

/**
 * The current player's relations as the NRTS handler keeps them fresh: [fetch] syncs one player
 * from the server, [invalidate] reloads all of them, and [onRelationsChanged] tells the listeners
 * after a local change.
 */
interface SocialRelationSet {
    fun invalidate()

    suspend fun fetch(playerId: String): NetflixResult<*>

    fun onRelationsChanged()
}
