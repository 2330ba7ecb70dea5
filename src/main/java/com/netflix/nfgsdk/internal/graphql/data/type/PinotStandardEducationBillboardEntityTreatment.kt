package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardEducationBillboardEntityTreatment {
  companion object {
    /**
     * The name must match the schema type; the five list entries are the interfaces it implements.
     */
    private val objectType: ObjectType = ObjectType.Builder("PinotStandardEducationBillboardEntityTreatment").interfaces(
      listOf(
        ErrorType.type,
        CloudSaveRequestStatus.type(),
        GamePlayerList.type,
        DeepLinkContext.interfaceType,
        PinotUnifiedEntityContainer.type,
      ),
    ).build()

    fun type(): ObjectType {
      return objectType
    }
  }
}
