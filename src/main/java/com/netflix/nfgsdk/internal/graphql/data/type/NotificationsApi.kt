package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NotificationsApi {
    companion object CompositeMetrics {
        private val notificationsApiType = ObjectType.Builder("PinotDefaultGamesSdkHomePage")
            .interfaces(listOf(Navigate.type, PinotSectionListPage.type)).build()

        fun CompositeMetrics(): ObjectType = notificationsApiType
    }
}
