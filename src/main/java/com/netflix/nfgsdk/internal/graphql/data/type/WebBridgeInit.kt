/*
 * Holds the NGPSocial_AcknowledgeNotificationSuccess object-type descriptor; unlike
 * UnrecoverableError's descriptor, it passes no interfaces to the builder.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// NGPSocial_AcknowledgeNotificationSuccess (Object type)
class WebBridgeInit {
    @Suppress("ClassName")
    companion object {
        val type =
            ObjectType.Builder("NGPSocial_AcknowledgeNotificationSuccess")
                .build()
    }
}
