/*
 * Describes the PinotSuggestionsSectionTreatment object type, implementing the
 * CloudSaveReadType.type interface; AchievementsRepo's union lists it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AggregatedStat {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotSuggestionsSectionTreatment").interfaces(listOf(CloudSaveReadType.type)).build()
  }
}
