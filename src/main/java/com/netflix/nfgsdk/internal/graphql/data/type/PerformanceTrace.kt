package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PerformanceTrace {
    companion object CompositeMetrics {
        /**
         * Singular NGPFeature_Entitlement; the plural type is held in OsVersion.
         */
        private val entitlementType = ObjectType.Builder("NGPFeature_Entitlement").build()

        fun set(): ObjectType = entitlementType
    }
}
