/*
 * Input holding an optional, nullable list of EntityKind values; it is Absent by default, and list
 * entries may themselves be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class EntityKindsInput(
  @JvmField
  val canHandleEntityKinds: Optional<List<EntityKind?>?> = Optional.Absent
)
{
  override fun toString(): String {
    return "PinotCapabilitiesEntityTreatmentBaseInput(canHandleEntityKinds=$canHandleEntityKinds)"
  }
}
