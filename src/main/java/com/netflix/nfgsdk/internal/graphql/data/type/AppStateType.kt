package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object AppStateType {
    /**
     * Implements six interfaces; listing them initializes each holder object before this
     * descriptor is assigned.
     */
    val type: ObjectType =
            ObjectType.Builder("PinotAwardsBillboardEntityTreatment").interfaces(listOf(ErrorType.type, CloudSaveRequestStatus.type, GamePlayerList.type, DeepLinkConfig.type, DeepLinkContext.type, PinotUIEntity.type)).build()

    fun type(): ObjectType = type

    object Accessor {
        fun type(): ObjectType = AppStateType.type()
    }
}
