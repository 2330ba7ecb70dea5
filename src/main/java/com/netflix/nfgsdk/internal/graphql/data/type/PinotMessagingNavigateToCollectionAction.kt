/*
 * Registers the object type PinotMessagingNavigateToCollectionAction as implementing
 * CloudSaveDbRecord and PinotTrackable, so fragments on either interface also match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMessagingNavigateToCollectionAction {
  companion object {
    /**
     * Shares its two interfaces with PinotMessagingNavigateToHomepageAction in
     * getCheckpointDesc.
     */
    val type: ObjectType = ObjectType.Builder("PinotMessagingNavigateToCollectionAction").interfaces(listOf(CloudSaveDbRecord.type, PinotTrackable.type)).build()
  }
}
