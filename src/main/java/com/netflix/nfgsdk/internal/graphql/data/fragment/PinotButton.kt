/*
 * Holds a GraphQL fragment result made of a type name and an optional nested button, and compares,
 * hashes and prints it by those two fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class PinotButton(
  val __typename: String,
  val pinotHawkinsButton: PinotHawkinsButton?,
) : Fragment.Data {
  override fun equals(other: Any?): kotlin.Boolean  {
    if (this === other) return true
    if (other !is PinotButton) return false
    if (__typename != other.__typename) return false
    if (pinotHawkinsButton != other.pinotHawkinsButton) return false
    return true
  }

  override fun hashCode(): kotlin.Int  {
    var result = __typename.hashCode()
    // A null button adds 0, so two instances with equal type names and no button hash the same.
    result = 31 * result + (pinotHawkinsButton?.hashCode() ?: 0)
    return result
  }

  override fun toString(): kotlin.String  = "PinotButton(__typename=$__typename, pinotHawkinsButton=$pinotHawkinsButton)"
}
