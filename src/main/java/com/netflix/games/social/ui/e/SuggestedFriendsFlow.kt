/*
 * Maps an upstream flow of player lists into a flow of sections by collecting it through a
 * SuggestedFriendsCollector. The flow is cold, so each collect call starts a fresh upstream
 * collection.
 */
package com.netflix.games.social.ui.e

import com.netflix.games.social.ui.components.sections.SectionData as SocialSection
import com.netflix.games.social.ui.models.SocialPlayerDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SuggestedFriendsFlow(
  private val upstream: Flow<List<SocialPlayerDetails>>
): Flow<SocialSection> {
  override suspend fun collect(collector: FlowCollector<SocialSection>) {
    upstream.collect(SuggestedFriendsCollector(
      downstream = collector
    ))
  }
}
