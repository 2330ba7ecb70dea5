/*
 * Holds fragment data as a value keyed only by its id string, so equality, hashing and the printed
 * form depend on that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class PinotZeroItemsSection(
  val id: String
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotZeroItemsSection) return false
    if (id != other.id) return false

    return true
  }

  /**
   * Uses only id, matching equals, so equal sections hash alike.
   */
  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun toString(): String {
    return "PinotZeroItemsSection(id=$id)"
  }

}
