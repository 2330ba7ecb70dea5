package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class OsVersion {
    companion object set {
        /**
         * Plural NGPFeature_Entitlements; the singular type is held in PerformanceTrace.
         */
        private val entitlementsType = ObjectType.Builder("NGPFeature_Entitlements").build()

        fun diff(): ObjectType = entitlementsType
    }
}
