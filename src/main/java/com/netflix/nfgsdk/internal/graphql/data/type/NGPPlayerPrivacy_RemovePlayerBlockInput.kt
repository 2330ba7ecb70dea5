/*
 * Wraps a single non-null player id; the data class supplies equals, hashCode and copy over it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public data class NGPPlayerPrivacy_RemovePlayerBlockInput(
  public val playerId: String,
) {
  override fun toString(): String = "NGPPlayerPrivacy_RemovePlayerBlockInput(playerId=$playerId)"
}
