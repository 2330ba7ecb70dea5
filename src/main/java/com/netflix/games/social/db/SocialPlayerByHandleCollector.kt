/*
 * Wraps a SocialPlayer collector, converting each emitted SocialPlayerEntry with toSocialPlayer
 * and passing a null entry on as null.
 */
package com.netflix.games.social.db

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

internal class SocialPlayerByHandleCollector(
    private val collector: FlowCollector<SocialPlayer?>
) : FlowCollector<SocialPlayerEntry?> {

    override suspend fun emit(value: SocialPlayerEntry?) {
        val result = value?.toSocialPlayer()
        collector.emit(result)
    }
}
