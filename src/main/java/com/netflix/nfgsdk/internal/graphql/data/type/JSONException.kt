/*
 * Exposes compiled metadata for a GraphQL object type without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class JSONException {
    companion object {
        val type: ObjectType = ObjectType.Builder("AlertDialog").build()
    }
}
