/*
 * Builds a TrackingInfo from three kinds of server entity data. Ids come from the entity, the item
 * rank is added, and the request id, row and tracking id come from the section metadata. Each
 * function returns null when the treatment's entity chain is missing, and a missing request id
 * becomes an empty string.
 */
package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

fun ServerElementEntityData.BoxArtEntityData.toTrackingInfo(): TrackingInfo? {
  return data.pinotBoxShotEntityTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData?.let {
    TrackingInfoImpl(
      it.videoId,
      it.unifiedEntityId,
      sectionMetadata.requestId ?: "",
      rank,
      sectionMetadata.row,
      sectionMetadata.trackingId,
      data.pinotBoxShotEntityTreatment?.contextualArtwork?.verticalArtwork?.basicImage?.key,
    )
  }
}

/**
 * For game entities the gameId fills the videoId slot, and the app icon's image key becomes
 * imageKey.
 */
fun ServerElementEntityData.AppIconEntityData.toTrackingInfoFromGameEntity(): TrackingInfo? {
  return data.pinotAppIconEntityTreatment?.unifiedEntity?.onGame?.let {
    TrackingInfoImpl(
      it.gameId,
      it.unifiedEntityId,
      sectionMetadata.requestId ?: "",
      rank,
      sectionMetadata.row,
      sectionMetadata.trackingId,
      data.pinotAppIconEntityTreatment?.contextualArtwork?.icon?.basicImage?.key,
    )
  }
}

/**
 * Reads the movie-or-show summary of the standard boxshot treatment and uses its vertical artwork
 * key as imageKey.
 */
fun ServerElementEntityData.StandardBoxArtEntityData.toTrackingInfoFromGameTileEntity(): TrackingInfo? {
  return data.pinotStandardBoxshotEntityTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData?.let {
    TrackingInfoImpl(
      it.videoId,
      it.unifiedEntityId,
      sectionMetadata.requestId ?: "",
      rank,
      sectionMetadata.row,
      sectionMetadata.trackingId,
      data.pinotStandardBoxshotEntityTreatment?.contextualArtwork?.verticalArtwork?.basicImage?.key,
    )
  }
}
