/*
 * Declares the PinotEpisodicPodcastSectionTreatment object type, which implements the single
 * CloudSaveReadType interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEpisodicPodcastSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotEpisodicPodcastSectionTreatment").interfaces(listOf(CloudSaveReadType.type)).build()
  }
}
