package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class dependencies {
  companion object {
    /**
     * Its one interface is read while this companion initializes; type holds it.
     */
    val type: ObjectType = ObjectType.Builder("PinotCharacterSectionTreatment")
			.interfaces(listOf(
					CloudSaveReadType.type
				))
			.build()
  }
}
