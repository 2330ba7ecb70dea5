/*
 * Builds one shared descriptor for the GraphQL object type PinotNavigateToNetflixAppAction, which
 * implements CloudSaveDbRecord and PinotTrackable.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToNetflixAppAction {
  companion object {
    public val type: ObjectType = ObjectType.Builder("PinotNavigateToNetflixAppAction")
    .interfaces(listOf(CloudSaveDbRecord.type, PinotTrackable.type))
    .build()
  }
}
