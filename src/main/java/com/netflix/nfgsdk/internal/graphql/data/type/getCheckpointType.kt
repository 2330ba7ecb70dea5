/*
 * Exposes the Apollo object type named PinotMessagingSubjectLineSectionTreatment, built as
 * implementing two interface types read from other classes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getCheckpointType {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotMessagingSubjectLineSectionTreatment").interfaces(listOf(CloudSaveReadType.type, FirstTimeUserExperienceComplete.type)).build()
  }
}
