package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object CharacterCircleEntityTreatment {
  /**
   * Interfaces are read through accessors once, when this object first loads, not on each call.
   */
  @JvmField
  val type: ObjectType = ObjectType.Builder("PinotCharacterCircleEntityTreatment")
    .interfaces(listOf(
      CloudSaveRequestStatus.type,
      PinotUIEntity.type
    ))
    .build()
  object Accessor {
    @JvmStatic
    fun `type`(): ObjectType = CharacterCircleEntityTreatment.type
  }
}
