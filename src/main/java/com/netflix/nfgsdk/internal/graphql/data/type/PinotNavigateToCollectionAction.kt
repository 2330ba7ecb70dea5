/*
 * Holds one shared ObjectType descriptor for PinotNavigateToCollectionAction, built once and
 * declaring two interface descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToCollectionAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotNavigateToCollectionAction").interfaces(listOf(CloudSaveDbRecord.type, PinotTrackable.type)).build()
  }
}
