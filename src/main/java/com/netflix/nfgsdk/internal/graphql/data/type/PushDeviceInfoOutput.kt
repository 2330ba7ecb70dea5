package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PushDeviceInfoOutput {

    companion object {
        /**
         * Only the type name is declared here, with no interfaces.
         */
        private val objectType: ObjectType = ObjectType.Builder(
            name = "PushDeviceInfoOutput"
        )
                .build()

        val type: ObjectType
            get() = objectType
    }
}
