/*
 * Describes the GraphQL object NGPLogoutFailure, the other member of the NGPLogoutOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerAuthCodeEnd {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLogoutFailure").build()
  }
}
