package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotNavigateToCollectionAction {
  /**
   * Declares the same two interfaces as PinotPageRefreshAction, in the same order.
   */
  private val type: ObjectType =
      ObjectType.Builder("PinotNavigateToCollectionAction").interfaces(listOf(CloudSaveDbRecord.type(), PinotTrackable.type)).build()

  public object Accessor {
        public fun getType(): ObjectType  = PinotNavigateToCollectionAction.type
  }
}
