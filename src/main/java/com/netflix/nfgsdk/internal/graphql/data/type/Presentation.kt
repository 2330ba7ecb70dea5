/*
 * Declares a schema object type by name only, with no interfaces, built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Presentation {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPStat_ArchivedStatDefinitionError").build()
  }
}
