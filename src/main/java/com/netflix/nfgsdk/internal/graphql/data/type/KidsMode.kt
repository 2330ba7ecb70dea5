/*
 * Defines compiled metadata for a GraphQL object type that implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class KidsMode {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPCreateGamingWebSocketAccessTokenSuccess")
      .build()
    }
}
