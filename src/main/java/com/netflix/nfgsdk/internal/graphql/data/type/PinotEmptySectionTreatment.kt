/*
 * Declares the GraphQL object type PinotEmptySectionTreatment, with CloudSaveReadType as its
 * single interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEmptySectionTreatment {
  companion object {
    public val type: ObjectType = ObjectType.Builder("PinotEmptySectionTreatment")
    .interfaces(listOf(CloudSaveReadType.type))
    .build()
  }
}
