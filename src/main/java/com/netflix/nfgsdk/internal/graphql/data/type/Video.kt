/*
 * Describes the GraphQL interface Video, which extends three interface descriptors, along with a
 * field argument definition named params; both are built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class Video {
  companion object {
    val params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    val type: InterfaceType = InterfaceType.Builder("Video")
       .interfaces(listOf(
        SharingApi.type,
        PromotableVideoInterface.type,
        UnifiedEntity.type
      ))
       .build()
  }
}
