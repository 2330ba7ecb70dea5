/*
 * Models one custom context metadata pair whose key and value are each Optional strings, able to
 * be absent, null or set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Representation of a pair of [key, value] for use as a custom context metadata
 */
class NGPInGameConfigCustomContextKeyValuePair(
  val key: Optional<String?> = Optional.Absent,
  val value: Optional<String?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NGPInGameConfigCustomContextKeyValuePair) return false

    if(key != other.key) return false
    if(value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    // Mixes key then value with 31, so key hash 3 and value hash 4 give 97.
    var result = key.hashCode()
    result = 31 * result + value.hashCode()
    return result
  }

  override fun toString(): String {
    return "NGPInGameConfigCustomContextKeyValuePair(key=$key, value=$value)"
  }
}
