/*
 * Exposes one prebuilt schema object type, NGPPlayer_AcknowledgeEnforcementSuccess, declared with
 * no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementDelayedDelivery {
   companion object {
      val type : ObjectType = ObjectType.Builder(
         name = "NGPPlayer_AcknowledgeEnforcementSuccess"
      ).build()
   }
}
