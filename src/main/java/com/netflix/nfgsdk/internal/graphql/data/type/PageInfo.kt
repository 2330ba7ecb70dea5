/*
 * Holds only the PageInfo object-type descriptor, built once when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// PageInfo (Object type)
class PageInfo {
    @Suppress("ClassName")
    companion object {
        val type = ObjectType.Builder("PageInfo")
            .build()
    }
}
