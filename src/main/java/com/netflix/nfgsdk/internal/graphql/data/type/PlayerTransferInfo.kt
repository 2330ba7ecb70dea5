/*
 * Declares a schema object type whose single interface is CloudSaveRequestStatus.type, built once
 * and shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerTransferInfo {
  companion object {
    /**
     * Its only interface is CloudSaveRequestStatus.type.
     */
    val type: ObjectType = ObjectType.Builder("PinotPausedPlaybackAdEntityTreatment").
    interfaces(listOf(CloudSaveRequestStatus.type)).build()
  }
}
