/*
 * Exposes a compiled GraphQL object type plus an argument definition named supportsPasswordNotSet,
 * which is built with no settings beyond its name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class LoginFailure {
    companion object {
        val type: ObjectType = ObjectType.Builder("LoginFailure").build()

        val argumentDef: CompiledArgumentDefinition =
                CompiledArgumentDefinition.Builder(name = "supportsPasswordNotSet")
                        .build()
    }
}
