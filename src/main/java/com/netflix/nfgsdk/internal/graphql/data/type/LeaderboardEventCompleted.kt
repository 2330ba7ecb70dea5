/*
 * Exposes compiled metadata for a GraphQL object type built without any interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardEventCompleted {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPMessaging_FirebaseProjectInfo")
      .build()
    }
}
