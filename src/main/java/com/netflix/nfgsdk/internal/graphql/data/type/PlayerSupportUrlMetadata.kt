/*
 * Pairs a required GrowthSupportMetadataKey with a non-null string value; neither field is
 * optional.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class PlayerSupportUrlMetadata(
  val key: GrowthSupportMetadataKey,
  val value: String
)
{
  override fun toString(): String {
    return "GrowthPlayerSupportUrlMetadata(key=$key, value=$value)"
  }
}
