package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// NGPSocial_AcknowledgeNotificationError (Object type)
class UnrecoverableError {
    @Suppress("ClassName")
    companion object {
        /**
         * Unlike most object types here, this one declares an interface, taken from
         * InitializationRestart.type when the companion initializes.
         */
        val type =
            ObjectType.Builder("NGPSocial_AcknowledgeNotificationError")
                .interfaces(
                    listOf(
                        InitializationRestart.type
                    )
                )
                .build()
    }
}
