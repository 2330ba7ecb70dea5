/*
 * Exposes one prebuilt schema object type, PinotResumeGameAction, declared as implementing the
 * CloudSaveDbRecord and PinotTrackable interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Achievement {
   companion object {
      val type : ObjectType = ObjectType.Builder(
         name = "PinotResumeGameAction"
      ).interfaces(
         listOf(
            CloudSaveDbRecord.type,
            PinotTrackable.type
         )
      ).build()
   }
}
