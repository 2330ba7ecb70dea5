/*
 * Wraps each displayable entity treatment fragment in one of three data classes that carry the
 * fragment, its section's metadata and its rank, and expose the fragment to FragmentBacked callers
 * through fragmentData. Each class derives its tracking info lazily from a different conversion,
 * so the conversion runs at most once per instance, on first read.
 */
package com.netflix.depp.impl.pinot.model

import com.apollographql.apollo.api.Fragment
import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.api.FragmentBacked
import com.netflix.depp.impl.pinot.tracking.toTrackingInfo
import com.netflix.depp.impl.pinot.tracking.toTrackingInfoFromGameEntity
import com.netflix.depp.impl.pinot.tracking.toTrackingInfoFromGameTileEntity
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity as PinotEntityTreatment

sealed interface ServerElementEntityData :
    FragmentBacked<PinotEntityTreatment>,
    ServerElementEntity {
    data class AppIconEntityData(
        val data: PinotEntityTreatment,
        val sectionMetadata: SectionMetadata,
        val rank: Int,
    ) : ServerElementEntityData {
        override val fragmentData: Fragment.Data get() = data

        /**
         * The lazy value is declared in the body, so it is not part of equals, hashCode or copy; a
         * copied instance computes its own on first access.
         */
        val trackingInfo: TrackingInfo? by lazy {
            toTrackingInfoFromGameEntity()
        }
    }

    data class BoxArtEntityData(
        val data: PinotEntityTreatment,
        val sectionMetadata: SectionMetadata,
        val rank: Int,
    ) : ServerElementEntityData {
        override val fragmentData: Fragment.Data get() = data

        /**
         * Box art is tracked as a video; the other two as a game and a game tile.
         */
        val trackingInfo: TrackingInfo? by lazy {
            toTrackingInfo()
        }
    }

    data class StandardBoxArtEntityData(
        val data: PinotEntityTreatment,
        val sectionMetadata: SectionMetadata,
        val rank: Int,
    ) : ServerElementEntityData {
        override val fragmentData: Fragment.Data get() = data

        val trackingInfo: TrackingInfo? by lazy {
            toTrackingInfoFromGameTileEntity()
        }
    }
}
