package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatEventStarted {
    companion object {
        /**
         * Has no interfaces and is built once, when the companion first initializes.
         */
        private val objectType: ObjectType = ObjectType.Builder(
            "NGPSignupOrderConfirmMode"
        ).build()

        /**
         * The GraphQL type descriptor
         */
        val type: ObjectType get() = objectType
    }
}
