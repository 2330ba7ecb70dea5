/*
 * Exposes the compiled descriptor of the GraphQL object type
 * NGPMessaging_NotificationsConfiguration, which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerIdentitiesResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPMessaging_NotificationsConfiguration").build()
  }
}
