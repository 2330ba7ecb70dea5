/*
 * Carries the GraphQL input for a player support URL request: a required game id plus an optional
 * app version, SDK version and metadata list. Equality, hashing and printing cover all four fields
 * in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class GrowthPlayerSupportUrlInput(
  public val gameId: Int,
  public val appVersion: Optional<String?>,
  public val sdkVersion: Optional<String?>,
  metadata: Optional<List<PlayerSupportUrlMetadata?>?>,
) {
  /**
   * The constructor accepts a list whose elements may be null, and this cast re-types it as having
   * non-null elements without checking or filtering them.
   */
  public val metadata: Optional<List<PlayerSupportUrlMetadata>?> =
      metadata as Optional<List<PlayerSupportUrlMetadata>?>

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GrowthPlayerSupportUrlInput) return false
    if (gameId != other.gameId) return false
    if (appVersion != other.appVersion) return false
    if (sdkVersion != other.sdkVersion) return false
    if (metadata != other.metadata) return false

    return true
  }

  /**
   * Field order matters here: result = ((gameId * 31 + appVersion) * 31 + sdkVersion) * 31 +
   * metadata, using each field's hash.
   */
  override fun hashCode(): Int {
    var result = gameId.hashCode()
    result = 31 * result + appVersion.hashCode()
    result = 31 * result + sdkVersion.hashCode()
    result = 31 * result + metadata.hashCode()
    return result
  }

  override fun toString(): String =
      """GrowthPlayerSupportUrlInput(gameId=$gameId, appVersion=$appVersion, sdkVersion=$sdkVersion, metadata=$metadata)"""
}
