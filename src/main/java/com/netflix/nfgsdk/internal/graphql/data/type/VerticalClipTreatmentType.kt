/*
 * Holds one GraphQL object type descriptor, built when the companion initializes, with two
 * interfaces; every read of type returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class VerticalClipTreatmentType {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipModuleTileEntityTreatment").interfaces(listOf<InterfaceType>(CloudSaveRequestStatus.type, PinotUnifiedEntityContainer.type)).build()
  }
}
