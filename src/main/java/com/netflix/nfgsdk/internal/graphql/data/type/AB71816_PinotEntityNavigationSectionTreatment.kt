/*
 * Builds the schema object type AB71816_PinotEntityNavigationSectionTreatment once, declared as
 * implementing the CloudSaveReadType interface, so it counts as a possible type of that interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class AB71816_PinotEntityNavigationSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB71816_PinotEntityNavigationSectionTreatment").interfaces(listOf<InterfaceType>(
        CloudSaveReadType.type)).build()
  }
}
