/*
 * Sorts each incoming list with SuggestedFriendsOrder's comparator and forwards the sorted copy
 * downstream. sortedWith keeps equal elements in their input order.
 */
package com.netflix.games.social.ui.e

import com.netflix.games.social.ui.models.SocialPlayerDetails
import kotlinx.coroutines.flow.FlowCollector

internal class SortingCollector(
  private val downstream: FlowCollector<List<SocialPlayerDetails>>
): FlowCollector<List<SocialPlayerDetails>> {
  override suspend fun emit(value: List<SocialPlayerDetails>) {
    downstream.emit(
      value.sortedWith(SuggestedFriendsOrder.comparator())
    )
  }
}
