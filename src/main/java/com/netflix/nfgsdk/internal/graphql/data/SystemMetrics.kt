/*
 * Defines a GraphQL query that takes no variables and requests artwork URLs for one fixed video
 * ID, with fixed artwork parameters. Apollo reads the operation ID, name and document text from
 * it. Apollo then uses the response adapter to parse the reply into Data, a list of GlobalAsset,
 * and each GlobalAsset's Artwork.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SystemMetricsResponseAdapter

 class SystemMetrics() : com.apollographql.apollo.api.Query<SystemMetrics.Data> {
  /**
   * The fixed ID is the same for every instance, so Apollo can send it to identify the operation
   * instead of the full document.
   */
  override fun id(): String = "6f56f87c-a7a0-46b7-9909-f7c50c6616cb"

  override fun document(): String = document

  /**
   * This name must match the operation name inside the document, not the class name.
   */
  override fun name(): String = "LocalizedNetflixGamesLogo"

  override fun adapter(): com.apollographql.apollo.api.Adapter<Data> =
      SystemMetricsResponseAdapter.Data.obj()

  /**
   * Describes the expected response shape from the root "data" field, using the prebuilt
   * GlobalAssetsSelections tree.
   */
  override fun rootField(): com.apollographql.apollo.api.CompiledField = com.apollographql.apollo.api.CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type).selections(com.netflix.nfgsdk.internal.graphql.data.a.GlobalAssetsSelections.selections).build()

  /**
   * The body is empty because the query declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: com.apollographql.apollo.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, withKeys: Boolean)
      {
  }

  /**
   * The class has no fields, so any two instances are equal, and hashCode agrees by hashing the
   * class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Both the list and its elements are nullable, so a missing or null video entry still parses.
   */
  public data class Data(
    public val globalAssets: List<GlobalAsset?>?,
  ) : com.apollographql.apollo.api.Query.Data {
    public companion object {
      public const val SIZE: Int = 8

    }
  }

  public data class GlobalAsset(
    public val artwork: Artwork?,
  )

  public data class Artwork(
    public val url: String?,
  )

  public companion object {
    /**
     * ```
     * query LocalizedNetflixGamesLogo {
     *   globalAssets: videos(videoIds: [80148069]) {
     *     artwork(
     *       params: {artworkType: NETFLIX_ORIGINAL_CROPPED, features: {forceGenreBranding: NETFLIX_GAMES, tone: LIGHT}, dimension: {height: 96}}
     *     ) {
     *       url
     *     }
     *   }
     * }
     * ```
     */
    public val document: String
      get() =
        "query LocalizedNetflixGamesLogo { globalAssets: videos(videoIds: [80148069]) { artwork(params: { artworkType: NETFLIX_ORIGINAL_CROPPED features: { forceGenreBranding: NETFLIX_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }"

  }
}
