package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Platform {
  companion object {
    /**
     * The name string is this type's schema name. It implements the four interface types listed,
     * each taken from its own type.
     */
    val type: ObjectType = ObjectType.Builder("IrmaAndroidPreQuerySearchEntityTreatment").
    interfaces(listOf(AppStartType.type,
        UnifiedEntityWrapper.type, 
        Navigate.type, 
        CloudSaveRequestStatus.type)).build()
  }
}
