package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotPageRefreshAction {
  /**
   * Declares the same two interfaces, in the same order, as PinotNavigateToCollectionAction.
   */
  private val type: ObjectType =
      ObjectType.Builder("PinotPageRefreshAction").interfaces(listOf(CloudSaveDbRecord.type(), PinotTrackable.type)).build()

  public object Accessor {
        public fun getType(): ObjectType  = PinotPageRefreshAction.type
  }
}
