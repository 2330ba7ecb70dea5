/*
 * Describes the GraphQL object NGPProgress_DeleteSlotSuccess; NGPProgress_DeleteSlotOutcome lists
 * it as a union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetDeepLinkContextEnd {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPProgress_DeleteSlotSuccess").build()
  }
}
