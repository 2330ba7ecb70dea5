/*
 * Holds one required player id; data-class equality and toString both cover only that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public data class NGPPlayerPrivacy_AddPlayerBlockInput(
  public val playerId: String,
) {
  override fun toString(): String = "NGPPlayerPrivacy_AddPlayerBlockInput(playerId=$playerId)"
}
