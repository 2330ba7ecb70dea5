/*
 * Declares a schema object type implementing four interfaces, each read from another class's
 * companion type, built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlatformLocalLogger {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaCharacterCircleEntityTreatment").
    interfaces(listOf(AppStartType.type,
        UnifiedEntityWrapper.type, 
        Navigate.type, 
        CloudSaveRequestStatus.type)).build()
  }
}
