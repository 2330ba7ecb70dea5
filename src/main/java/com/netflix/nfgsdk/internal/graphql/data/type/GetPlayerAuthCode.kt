/*
 * Describes the GraphQL object NGPLogoutSuccess, one member of the NGPLogoutOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerAuthCode {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLogoutSuccess").build()
  }
}
