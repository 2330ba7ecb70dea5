/*
 * Builds an ObjectType named PinotCharacterCircleEntityTreatment, implementing the
 * CloudSaveRequestStatus and PinotUIEntity interface types, when the companion first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CharacterCircleEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotCharacterCircleEntityTreatment")
    .interfaces(listOf(
      CloudSaveRequestStatus.type,
      PinotUIEntity.type
    ))
    .build()
  }
}
