/*
 * Holds one snapshot record as a value object: an id, a creation timestamp of unspecified type,
 * and a nested DirectDownload that carries the string in base64Data. Equality, hashing and text
 * are all built from those fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class Snapshot(
  val id: String,
  val createTimestamp: Any,
  val directDownload: DirectDownload,
) : Fragment.Data {
  /**
   * Two snapshots are equal only when id, createTimestamp and directDownload all match. Because
   * createTimestamp is typed Any, that comparison uses whatever equals the stored object defines.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Snapshot) return false
    if (id != other.id) return false
    if (createTimestamp != other.createTimestamp) return false
    if (directDownload != other.directDownload) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + createTimestamp.hashCode()
    result = 31 * result + directDownload.hashCode()
    return result
  }

  override fun toString(): String {
    return "Snapshot(id=$id, createTimestamp=$createTimestamp, directDownload=$directDownload)"
  }

  class DirectDownload(
    val base64Data: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DirectDownload) return false
      if (base64Data != other.base64Data) return false
      return true
    }

    override fun hashCode(): Int {
      var result = base64Data.hashCode()
      return result
    }

    override fun toString(): String {
      return "DirectDownload(base64Data=$base64Data)"
    }
  }
}
