package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class RegisterPushConsentResponse {

    companion object {
        /**
         * No interfaces are listed, so the descriptor is identified by its name alone.
         */
        private val objectType: ObjectType = ObjectType.Builder(
            name = "RegisterPushConsentResponse"
        )
                .build()

        val type: ObjectType
            get() = objectType
    }
}
