/*
 * Holds a single-item section fragment: an optional entity that pairs a type name with a required
 * UI entity fragment. Both classes compare, hash and print by their own fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class PinotSingleItemSection(
  val entity: PinotSingleItemSection.Entity?,
) : Fragment.Data {
  override fun equals(other: Any?): kotlin.Boolean  {
    if (this === other) return true
    if (other !is PinotSingleItemSection) return false
    if (entity != other.entity) return false
    return true
  }

  /**
   * entity is nullable, and Kotlin's hashCode on a null reference yields 0, so an absent entity
   * hashes to 0.
   */
  override fun hashCode(): kotlin.Int  = entity.hashCode()

  override fun toString(): kotlin.String  = "PinotSingleItemSection(entity=$entity)"

  class Entity(
    val __typename: String,
    val pinotUIEntity: PinotUIEntity,
  ) {
    override fun equals(other: Any?): kotlin.Boolean  {
      if (this === other) return true
      if (other !is PinotSingleItemSection.Entity) return false
      if (__typename != other.__typename) return false
      if (pinotUIEntity != other.pinotUIEntity) return false
      return true
    }

    override fun hashCode(): kotlin.Int  {
      var result = __typename.hashCode()
      result = 31 * result + pinotUIEntity.hashCode()
      return result
    }

    override fun toString(): kotlin.String  = "Entity(__typename=$__typename, pinotUIEntity=$pinotUIEntity)"
  }
}
