/*
 * Carries a GraphQL fragment of game detail data as nested value classes, mostly nullable. It
 * groups artwork lists, developer, feature and tagline data, and a list of related games.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation

data class GameDetails(
  val contextualSynopsis: ContextualSynopsis?,
  val orientation: Orientation?,
  val deviceCompatibility: String?,
  val supportedLanguages: List<String>?,
  val version: String?,
  val releaseYear: Int?,
  val taglineMessage: TaglineMessage?,
  val developer: Developer?,
  val features: Features?,
  val horizontalArtworks: List<HorizontalArtwork>?,
  val verticalArtworks: List<VerticalArtwork>?,
  val similarGames: List<SimilarGame>?,
) : Fragment.Data {
  /**
   * The synopsis text and its evidence key can each be null on their own.
   */
  data class ContextualSynopsis(
    val text: String?,
    val evidenceKey: String?,
  )

  data class TaglineMessage(
    val tagline: String?,
  )

  data class Developer(
    val name: String?,
  )

  data class Features(
    val modes: List<String>?,
    val maximumPlayers: Int?,
    val minimumPlayers: Int?,
    val requiresConnectivity: String?,
    val hasControllerSupport: String?,
  ) {
    companion object {
      const val FIELD_COUNT = 8
    }
  }

  data class HorizontalArtwork(
    val key: String?,
    val url: String?,
  )

  data class VerticalArtwork(
    val key: String?,
    val url: String?,
  )

  /**
   * Each similar game must have a non-null __typename, GameSummary and ArtworkData, unlike the
   * nullable fields elsewhere in this fragment.
   */
  data class SimilarGame(
    val __typename: String,
    val gameSummary: GameSummary,
    val gameArtwork: ArtworkData,
  ) {
    companion object {
      const val FIELD_COUNT = 8
    }
  }
}
