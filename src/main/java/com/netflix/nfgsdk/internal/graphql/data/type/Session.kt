package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Session {
    companion object {
        /**
         * Plain object type with no interfaces; type returns the one instance.
         */
        private val natStatValueNotFoundError: ObjectType = ObjectType.Builder("NGPStat_StatValueNotFoundError")
            .build()

        val type: ObjectType get() = natStatValueNotFoundError
    }
}
