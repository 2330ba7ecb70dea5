/*
 * Turns each list of suggested players into one suggested-friend section. The section has the
 * suggested-friends header string, is not always expanded, and holds one item per player, and it
 * is emitted downstream.
 */
package com.netflix.games.social.ui.e

import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.components.sections.SectionData as SocialSection
import com.netflix.games.social.ui.models.SocialPlayerItem as SocialListItem
import com.netflix.games.social.ui.models.SocialPlayerDetails
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

internal class SuggestedFriendsCollector(
  private val downstream: FlowCollector<SocialSection>
): FlowCollector<List<SocialPlayerDetails>> {
  /**
   * An empty list still emits a section with no items. Items keep the order of the input list.
   */
  override suspend fun emit(value: List<SocialPlayerDetails>) {
    downstream.emit(SocialSection(
      sectionType = SectionType.SuggestedFriend,
      headerTextRes = R.string.social_add_friends_screen_suggested_friends_section_header,
      alwaysExpanded = false,
      items = value.map { SocialListItem.SuggestedFriendItem(it) }.toImmutableList()
    ))
  }
}
