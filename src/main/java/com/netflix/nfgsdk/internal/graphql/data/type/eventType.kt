package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class eventType {
  companion object {
    /**
     * Implements two interfaces in this order; type always holds this same instance.
     */
    val type: ObjectType = ObjectType.Builder("PinotPageUpdateAction")
			.interfaces(listOf(
					CloudSaveDbRecord.type,
					PinotTrackable.type
				))
			.build()
  }
}
