/*
 * Exposes one compiled GraphQL object type, built from its schema name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class InterfaceProxyHelper {
    companion object {
        val type: ObjectType = ObjectType.Builder("AcquisitionSignupError").build()
    }
}
