package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntityTreatment

internal object ServerElementEntityDataFactory {
    /**
     * Picks the model by the GraphQL typename of the treatment. Any other typename yields null, so
     * callers can drop entities they cannot show.
     */
    fun create(
        data: PinotEntityTreatment,
        rank: Int,
        sectionMetadata: SectionMetadata,
    ): ServerElementEntityData? {
        // Exact string match, so a renamed typename falls through to null.
        return when (data.typename) {
            "PinotAppIconEntityTreatment" ->
                ServerElementEntityData.AppIconEntityData(
                    data = data,
                    sectionMetadata = sectionMetadata,
                    rank = rank,
                )

            "PinotBoxShotEntityTreatment" ->
                ServerElementEntityData.BoxArtEntityData(
                    data = data,
                    sectionMetadata = sectionMetadata,
                    rank = rank,
                )

            "PinotStandardBoxshotEntityTreatment" ->
                ServerElementEntityData.StandardBoxArtEntityData(
                    data = data,
                    sectionMetadata = sectionMetadata,
                    rank = rank,
                )

            else -> null
        }
    }
}
