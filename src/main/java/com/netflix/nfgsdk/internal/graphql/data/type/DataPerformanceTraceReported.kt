/*
 * Describes one GraphQL object type that lists no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DataPerformanceTraceReported {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_SendInvitationError").build()
  }
}
