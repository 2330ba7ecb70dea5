/*
 * Defines compiled metadata for a GraphQL interface type, built from its schema name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class InitializationRestart {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("NGPSocial_ErrorOutcome").build()
    }
}
