/*
 * Exposes a GraphQL object type that implements one interface, together with a compiled definition
 * for an argument named input that sets nothing beyond its name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class NGPPlayer {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayer")
      .interfaces(
        listOf(
          Navigate.type
        )
      )
      .build()

        val argumentDef: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name =
                "input").build()
    }
}
