package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Operation {
    companion object diff {
        /**
         * One shared instance; putMetric() never builds a new type.
         */
        private val rejectInvitationErrorType = ObjectType.Builder("NGPFriendship_RejectInvitationError").build()

        fun putMetric(): ObjectType = rejectInvitationErrorType
    }
}
