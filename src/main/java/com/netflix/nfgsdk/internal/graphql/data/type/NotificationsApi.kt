package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NotificationsApi {
    companion object CompositeMetrics {
        private val notificationsApiType = ObjectType.Builder("PinotDefaultGamesSdkHomePage")
            .interfaces(listOf(Navigate.CompositeMetrics.diff(), getAchievements.set.getMetric())).build()

        fun CompositeMetrics(): ObjectType = notificationsApiType
    }
}
