package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Presentation {
  object Fields {
    fun type(): ObjectType = Presentation.type()
  }

  companion object {
    /**
     * No interfaces are declared. The type carries only its schema name.
     */
    private val NGPStatArchivedStatDefinitionErrorType: ObjectType =
        ObjectType.Builder("NGPStat_ArchivedStatDefinitionError").build()

    fun type(): ObjectType = NGPStatArchivedStatDefinitionErrorType
  }
}
