/*
 * Bundles four optional growth context fields: a node, an action, an action name and a session id.
 * Each defaults to Absent, so an unset field is omitted, while Present(null) sends an explicit
 * null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class GrowthContextInput(
  @JvmField
  val growthInputNode: Optional<GrowthInputNode?> = Optional.Absent,
  @JvmField
  val growthAction: Optional<GrowthAction?> = Optional.Absent,
  @JvmField
  val growthActionName: Optional<String?> = Optional.Absent,
  @JvmField
  val sessionId: Optional<String?> = Optional.Absent
)
{
  override fun toString(): String {
    return "GrowthContextInput(growthInputNode=$growthInputNode, growthAction=$growthAction, growthActionName=$growthActionName, sessionId=$sessionId)"
  }
}
