/*
 * Defines the GraphQL union NGPLogoutOutcome with exactly two members, the logout success and
 * logout failure object types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class GetPlayerIdentitiesRequest {
  companion object {
    val type: UnionType = UnionType("NGPLogoutOutcome", GetPlayerAuthCode.type,
        GetPlayerAuthCodeEnd.type)
  }
}
