package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SavePlayerHandleEnd {
    companion object {
        /**
         * Object type declaring one interface; type hands back the single cached instance.
         */
        private val publicUserNotFoundError: ObjectType = ObjectType.Builder("NGPPublicUserNotFoundError")
            .interfaces(listOf(ErrorOutcome.type))
            .build()

        val type: ObjectType get() = publicUserNotFoundError
    }
}
