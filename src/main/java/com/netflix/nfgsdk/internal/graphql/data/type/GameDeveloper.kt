/*
 * Holds Apollo metadata for the schema object GameDeveloper, which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameDeveloper {
  companion object {
    val type: ObjectType = ObjectType.Builder(
            name = "GameDeveloper"
        )
                .build()
  }
}
