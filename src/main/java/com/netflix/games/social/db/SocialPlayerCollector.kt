/*
 * Converts each nullable SocialPlayerEntry emitted into it to a SocialPlayer and re-emits it
 * downstream, with null entries forwarded as null.
 */
package com.netflix.games.social.db

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

internal class SocialPlayerCollector(
    private val collector: FlowCollector<SocialPlayer?>
) : FlowCollector<SocialPlayerEntry?> {

    override suspend fun emit(value: SocialPlayerEntry?) {
        val result = value?.toSocialPlayer()
        collector.emit(result)
    }
}
