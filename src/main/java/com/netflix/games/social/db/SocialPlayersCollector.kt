/*
 * Converts each emitted list of SocialPlayerEntry into a list of SocialPlayer with
 * toSocialPlayers, then forwards that list to the wrapped collector.
 */
package com.netflix.games.social.db

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

internal class SocialPlayersCollector(
    private val collector: FlowCollector<List<SocialPlayer>>
) : FlowCollector<List<SocialPlayerEntry>> {

    override suspend fun emit(value: List<SocialPlayerEntry>) {
        val result = value.toSocialPlayers()
        collector.emit(result)
    }
}
