/*
 * Describes one GraphQL object type for Apollo and lists the four interfaces it implements, each
 * read from another class's companion type field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CrashReporterConfig {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotEmphasizedDestinationEntityTreatment")
        .interfaces(listOf(CloudSaveRequestStatus.type, GamePlayerList.type, DeepLinkContext.type,
            PinotUIEntity.type))
        .build()
  }
}
