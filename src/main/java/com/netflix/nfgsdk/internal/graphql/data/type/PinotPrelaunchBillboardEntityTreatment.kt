package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPrelaunchBillboardEntityTreatment {
  companion object {
    /**
     * Fragments on any of these eight interfaces can match objects of this type.
     */
    val type: ObjectType = ObjectType.Builder("PinotPrelaunchBillboardEntityTreatment").interfaces(listOf(EntityTreatment.type, Metrics.type,
        Row.type, PinotPrelaunchableSectionTreatment.type, ViewModel.type, Tile.type, ViewModelContainer.type, NavigationAction.type)).build()
  }
}
