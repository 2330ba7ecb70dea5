/*
 * Holds one shared ObjectType for PinotPageRefreshAction, declaring the same two interfaces as the
 * navigate action.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPageRefreshAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotPageRefreshAction").interfaces(listOf(CloudSaveDbRecord.type, PinotTrackable.type)).build()
  }
}
