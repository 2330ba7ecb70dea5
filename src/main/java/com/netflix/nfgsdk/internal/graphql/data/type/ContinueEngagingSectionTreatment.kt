/*
 * Exposes one shared ObjectType naming a GraphQL object that implements the single interface given
 * by CloudSaveReadType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ContinueEngagingSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotStandardContinueEngagingSectionTreatment").interfaces(
          listOf(CloudSaveReadType.type)
      ).build()
  }
}
