/*
 * Wraps a flow of suggested-player lists so that each list reaches the collector sorted, with a
 * SortingCollector doing the sort.
 */
package com.netflix.games.social.ui.e

import com.netflix.games.social.ui.models.SocialPlayerDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SortedSuggestionsFlow(
  private val upstream: Flow<List<SocialPlayerDetails>>
): Flow<List<SocialPlayerDetails>> {
  override suspend fun collect(collector: FlowCollector<List<SocialPlayerDetails>>) {
    upstream.collect(SortingCollector(
      downstream = collector,
    ))
  }
}
