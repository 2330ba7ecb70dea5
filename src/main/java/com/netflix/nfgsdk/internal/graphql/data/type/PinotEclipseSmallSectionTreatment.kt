/*
 * Builds one shared descriptor for the GraphQL object type PinotEclipseSmallSectionTreatment,
 * which implements only CloudSaveReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEclipseSmallSectionTreatment {
  companion object {
    public val type: ObjectType = ObjectType.Builder("PinotEclipseSmallSectionTreatment")
    .interfaces(listOf(CloudSaveReadType.type))
    .build()
  }
}
