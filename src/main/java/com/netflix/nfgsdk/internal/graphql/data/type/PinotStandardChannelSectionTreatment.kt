/*
 * Declares the Apollo object type PinotStandardChannelSectionTreatment, whose only interface is
 * CloudSaveReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardChannelSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotStandardChannelSectionTreatment").interfaces(
      listOf(
        CloudSaveReadType.type,
      ),
    ).build()
  }
}
