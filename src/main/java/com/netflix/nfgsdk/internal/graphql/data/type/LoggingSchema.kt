/*
 * Describes the GraphQL union LoginOutcome, whose possible members are exactly the three types
 * passed to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class LoggingSchema {
  companion object {
    val type: UnionType = UnionType("LoginOutcome", LoginSuccess.type, LoginFailure.type, BridgeMessage.type)
  }
}
