/*
 * Holds one object type, built at companion initialization, with one interface read from another
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class endExclusiveAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("CREX_PinotSuggestionEntityTreatment")
			.interfaces(listOf(
					CloudSaveRequestStatus.type
				))
			.build()
  }
}
