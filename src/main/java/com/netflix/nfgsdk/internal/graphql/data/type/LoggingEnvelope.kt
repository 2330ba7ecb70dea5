/*
 * Exposes Apollo metadata naming the GraphQL object type NGPFriendship_Recommendation, with no
 * interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LoggingEnvelope {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_Recommendation").build()
  }
}
