package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ParseError {
    companion object CompositeMetrics {
        /**
         * Built once; diff() returns the same AndroidGameInstallation type on every call.
         */
        private val gameInstallationType = ObjectType.Builder("AndroidGameInstallation").build()

        fun diff(): ObjectType = gameInstallationType
    }
}
