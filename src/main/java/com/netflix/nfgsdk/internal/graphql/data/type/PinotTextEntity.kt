/*
 * Exposes one shared descriptor for the GraphQL object type PinotTextEntity, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTextEntity {
  companion object {
    public val type: ObjectType = ObjectType.Builder("PinotTextEntity")
    .build()
  }
}
