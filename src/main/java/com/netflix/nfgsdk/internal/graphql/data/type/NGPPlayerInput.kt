/*
 * Carries two optional strings, each Absent unless given; equals and hashCode both go by id and
 * handle, so matching instances act as one key.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class NGPPlayerInput(
  val id: Optional<String> = Optional.Absent,
  val handle: Optional<String> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NGPPlayerInput) return false

    if (id != other.id) return false
    if (handle != other.handle) return false

    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // Yields 31*h(id)+h(handle), so hashes 2 and 5 give 67.
    result = 31 * result + (id.hashCode())
    result = 31 * result + (handle.hashCode())
    return result
  }

  override fun toString(): String {
    return "NGPPlayerInput(id=$id, handle=$handle)"
  }
}
