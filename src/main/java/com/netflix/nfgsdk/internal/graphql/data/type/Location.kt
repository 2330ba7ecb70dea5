package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class Location {
    companion object {
        /**
         * Interface type with no fields; implementing object types reference it.
         */
        val type: InterfaceType = InterfaceType.Builder("PinotNestingSectionContainer").build()
    }
}
