/*
 * Holds the SnapshotLite fragment result, an id and a timestamp of unspecified type, compared and
 * hashed by both fields. Equality of createTimestamp relies on whatever equals its runtime type
 * provides.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class SnapshotLite(
  val id: String,
  val createTimestamp: Any
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SnapshotLite) return false

    if (id != other.id) return false
    if (createTimestamp != other.createTimestamp) return false

    return true
  }

  override fun hashCode(): Int {
    var _hash = id.hashCode()
    _hash = 31 * _hash + createTimestamp.hashCode()
    return _hash
  }

  override fun toString(): String = "SnapshotLite(id=$id, createTimestamp=$createTimestamp)"
}
