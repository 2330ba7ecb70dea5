/*
 * Chooses which entity model wraps a treatment fragment by its GraphQL __typename and returns null
 * for any other type, so callers can drop treatments the model cannot represent.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity as PinotEntityTreatment

internal object ServerElementEntityDataFactory {
    fun create(
        data: PinotEntityTreatment,
        rank: Int,
        sectionMetadata: SectionMetadata,
    ): ServerElementEntityData? {
        // Matching is on the exact, case-sensitive type name: for example a fragment whose
        // __typename is PinotBoxShotEntityTreatment becomes BoxArtEntityData with the given rank
        // and metadata, while any name not listed here, including a differently cased one, yields
        // null.
        return when (data.__typename) {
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

/**
 * The entity model of this treatment at [rank] in [section], or null when no treatment of it can be
 * shown.
 */
internal fun PinotEntityTreatment.toEntityData(
    rank: Int,
    section: SectionMetadata,
): ServerElementEntityData? = ServerElementEntityDataFactory.create(this, rank, section)
