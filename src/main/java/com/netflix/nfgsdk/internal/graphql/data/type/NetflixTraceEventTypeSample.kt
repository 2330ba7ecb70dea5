package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixTraceEventTypeSample {
    companion object CompositeMetrics {
        /**
         * The interface comes from Navigate.CompositeMetrics.diff(), which is read when this
         * companion first loads.
         */
        private val deniedPlayerType = ObjectType.Builder("NGPAccessDeniedPlayer")
            .interfaces(listOf(Navigate.type)).build()

        fun putMetric(): ObjectType = deniedPlayerType
    }
}
