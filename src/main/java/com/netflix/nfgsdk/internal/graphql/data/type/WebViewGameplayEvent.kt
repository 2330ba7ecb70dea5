/*
 * Holds the NGPSocial_NotificationAwareNode interface-type descriptor; object types can pass it to
 * their builder's interfaces list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

// NGPSocial_NotificationAwareNode (Interface type)
class WebViewGameplayEvent {
    @Suppress("ClassName")
    companion object {
        val type =
            InterfaceType.Builder("NGPSocial_NotificationAwareNode").build()
    }
}
