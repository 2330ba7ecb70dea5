/*
 * Holds Apollo metadata for the schema object AB71816_PinotAudioAndSubtitlesTabSectionTreatment, a
 * name unlike the Kotlin class name, which implements the single interface CloudSaveReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AudioAndSubtitlesTabSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder(
            name = "AB71816_PinotAudioAndSubtitlesTabSectionTreatment"
        )
            .interfaces(
                listOf(
                    CloudSaveReadType.type
                )
            )
            .build()
  }
}
