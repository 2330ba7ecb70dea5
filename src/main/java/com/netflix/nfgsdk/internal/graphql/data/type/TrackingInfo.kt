/*
 * Holds only the NGPAndroidSdkConfig object-type descriptor, created when the companion object
 * first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// NGPAndroidSdkConfig (Object type)
class TrackingInfo {
    @Suppress("ClassName")
    companion object {
        val type = ObjectType.Builder("NGPAndroidSdkConfig")
            .build()
    }
}
