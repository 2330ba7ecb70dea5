/*
 * Describes the Apollo object type PinotContextualArtwork, which implements Navigate, and also
 * exposes a compiled argument definition named params.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class PinotContextualArtwork {
  companion object {
    val params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    val type: ObjectType = ObjectType.Builder("PinotContextualArtwork").interfaces(listOf(Navigate.type)).build()
  }
}
