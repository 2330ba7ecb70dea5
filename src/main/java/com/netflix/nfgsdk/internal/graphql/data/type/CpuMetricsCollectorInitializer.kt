/*
 * Describes the GraphQL object type ab67034_PinotVerticalClipFanSectionTreatment, whose sole
 * interface comes from CloudSaveReadType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CpuMetricsCollectorInitializer {
  companion object {
    val type: ObjectType = ObjectType.Builder("ab67034_PinotVerticalClipFanSectionTreatment").interfaces(listOf(
        CloudSaveReadType.type
    )).build()
  }
}
