package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotRankedBoxshotEntityTreatment {
  companion object {
    /**
     * Fragments on any of these five interfaces can match this type.
     */
    val type: ObjectType = ObjectType.Builder("PinotRankedBoxshotEntityTreatment").interfaces(listOf(Row.type, ViewModel.type, Tile.type, ViewModelContainer.type,
        NavigationAction.type)).build()
  }
}
