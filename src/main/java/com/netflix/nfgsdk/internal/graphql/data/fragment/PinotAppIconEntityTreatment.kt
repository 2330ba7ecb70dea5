/*
 * Holds an entity, a press action and contextual artwork, each nullable; the entity may carry game
 * details such as id, title and tags, and the artwork may carry an icon.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.dumpEvent

data class PinotAppIconEntityTreatment(
  val unifiedEntity: UnifiedEntity?,
  val onPress: OnPress?,
  val contextualArtwork: ContextualArtwork?
) : Fragment.Data {
  data class Tag(val id: Int?, val displayName: String?, val isDisplayable: Boolean?)

  data class OnGame(
    val gameId: Int,
    val detailsPageType: dumpEvent,
    val unifiedEntityId: String,
    val title: String?,
    val tags: List<Tag>?
  )

  /**
   * onGame and subGameInfo are both nullable, so readers must check each one before use.
   */
  data class UnifiedEntity(
    val __typename: String,
    val onGame: OnGame?,
    val subGameInfo: SubGameInfo?
  )

  data class OnPress(val __typename: String, val anyAction: AnyAction)

  data class Icon(val __typename: String, val basicImage: BasicImage)

  data class ContextualArtwork(val icon: Icon?)
}
