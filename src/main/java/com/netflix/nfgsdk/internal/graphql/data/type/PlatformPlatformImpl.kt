/*
 * Declares a schema object type implementing the same four interfaces in the same order, built
 * once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlatformPlatformImpl {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaHorizontalArtworkWithPlaybackEntityTreatment").
    interfaces(listOf(AppStartType.type,
        UnifiedEntityWrapper.type, 
        Navigate.type, 
        CloudSaveRequestStatus.type)).build()
  }
}
