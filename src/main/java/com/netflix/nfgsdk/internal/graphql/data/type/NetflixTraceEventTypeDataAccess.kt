package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixTraceEventTypeDataAccess {
    companion object diff {
        /**
         * Built once when the companion loads; set() returns this same instance on every call.
         */
        private val accessTokenType = ObjectType.Builder("NGPAccessToken").build()

        fun set(): ObjectType = accessTokenType
    }
}
