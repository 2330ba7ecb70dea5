package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ServePlayerAutoGenHandle {
    companion object {
        /**
         * Union of three outcome types, one being the NGPPublicUserNotFoundError type from
         * SavePlayerHandleEnd.
         */
        private val publicUserOutcome = UnionType(
            "NGPPublicUserOutcome",
            PlayerAccessGuestTransfer.type, SavePlayerHandleEnd.type, RequestPlayerAccessEnd.type
        )

        val type: UnionType get() = publicUserOutcome
    }
}
