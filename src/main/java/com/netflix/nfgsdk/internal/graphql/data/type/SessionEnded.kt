package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class SessionEnded {
    companion object {
        /**
         * Interface type built with no fields; type returns the cached instance.
         */
        private val featureFlag: InterfaceType = InterfaceType.Builder("NGP_FeatureFlag")
            .build()

        val type: InterfaceType get() = featureFlag
    }
}
