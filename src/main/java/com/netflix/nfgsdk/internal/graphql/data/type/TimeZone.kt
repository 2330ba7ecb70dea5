/*
 * Plain GraphQL object type descriptor with just a schema name and no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TimeZone {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "NGPFriendship_AcceptInvitationSuccess"
    ).build()
  }
}
