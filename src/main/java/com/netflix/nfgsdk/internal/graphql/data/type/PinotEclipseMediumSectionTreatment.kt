/*
 * Builds one shared descriptor for the GraphQL object type PinotEclipseMediumSectionTreatment,
 * listing CloudSaveReadType as its sole interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEclipseMediumSectionTreatment {
  companion object {
    public val type: ObjectType = ObjectType.Builder("PinotEclipseMediumSectionTreatment")
    .interfaces(listOf(CloudSaveReadType.type))
    .build()
  }
}
