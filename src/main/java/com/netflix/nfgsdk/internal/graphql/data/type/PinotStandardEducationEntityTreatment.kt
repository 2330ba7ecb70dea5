/*
 * Builds the schema object type PinotStandardEducationEntityTreatment once, implementing four
 * interfaces: CloudSaveRequestStatus, GamePlayerList, DeepLinkContext and
 * PinotUnifiedEntityContainer, so it counts as a possible type of each.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class PinotStandardEducationEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotStandardEducationEntityTreatment").interfaces(listOf<InterfaceType>(
        CloudSaveRequestStatus.type, GamePlayerList.type,
        DeepLinkContext.type, PinotUnifiedEntityContainer.type)).build()
  }
}
