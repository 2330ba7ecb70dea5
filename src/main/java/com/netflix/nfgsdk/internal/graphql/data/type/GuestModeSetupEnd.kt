/*
 * Holds the compiled GraphQL object type for one schema name, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GuestModeSetupEnd {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPProfileSwitchSuccess").build()
    }
}
