/*
 * Exposes a single ObjectType for a GraphQL object implementing only the CloudSaveReadType
 * interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StandardSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotStandardSectionTreatment").interfaces(listOf(CloudSaveReadType.type)).build()
  }
}
