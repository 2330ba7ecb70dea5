/*
 * Holds an input object with a required player id and a readAt value that the caller must always
 * pass, since it has no default; both fields drive equality and hashing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * GraphQL input `NGPSocial_AcknowledgeNotificationInput`.
 */
public class NGPSocial_AcknowledgeNotificationInput(
  public val playerId: String,
  public val readAt: Optional<Any?>,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NGPSocial_AcknowledgeNotificationInput) return false

    if (playerId != other.playerId) return false
    // The value held in readAt is compared through its own equals, whatever type it is.
    if (readAt != other.readAt) return false

    return true
  }

  override fun hashCode(): Int {
    var result = playerId.hashCode()
    result = 31 * result + readAt.hashCode()
    return result
  }

  override fun toString(): String {
    return "NGPSocial_AcknowledgeNotificationInput(playerId=$playerId, readAt=$readAt)"
  }
}
