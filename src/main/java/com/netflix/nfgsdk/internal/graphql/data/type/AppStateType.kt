package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object AppStateType {
    /**
     * Implements six interfaces; listing them initializes each holder object before this
     * descriptor is assigned.
     */
    private val type: ObjectType =
            ObjectType.Builder("PinotAwardsBillboardEntityTreatment").interfaces(listOf(ErrorType.getMetric.getMetric(), CloudSaveRequestStatus.diff.diff(), GamePlayerList.diff.getMetric(), DeepLinkConfig.diff.set(), DeepLinkContext.CompositeMetrics.set(), isPlayingSameGame.putMetric.getMetric())).build()

    fun type(): ObjectType = type

    object Accessor {
        fun type(): ObjectType = AppStateType.type()
    }
}
