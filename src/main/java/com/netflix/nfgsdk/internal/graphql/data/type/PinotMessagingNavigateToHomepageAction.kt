/*
 * Registers the object type PinotMessagingNavigateToHomepageAction as implementing
 * CloudSaveDbRecord and PinotTrackable, so fragments on either interface also match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMessagingNavigateToHomepageAction {
  companion object {
    /**
     * Shares its two interfaces with PinotMessagingNavigateToCollectionAction in
     * getCheckpointName.
     */
    val type: ObjectType = ObjectType.Builder("PinotMessagingNavigateToHomepageAction").interfaces(listOf(CloudSaveDbRecord.type, PinotTrackable.type)).build()
  }
}
