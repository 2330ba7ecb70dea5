package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

fun ServerElementEntityData.VideoEntity.toTrackingInfo(): TrackingInfo? {
  // Returns null when any link down to the summary is null. No tracking info is built without a
  // summary.
  return entity.videoFragment?.video?.summary?.let {
    // A missing requestId is stored as an empty string because TrackingInfoImpl takes a non-null
    // requestId.
    TrackingInfoImpl(
      it.videoId,
      it.unifiedEntityId,
      tracking.requestId ?: "",
      rank,
      tracking.row,
      tracking.trackId,
      entity.videoFragment?.artwork?.image?.imageFragment?.key,
    )
  }
}

fun ServerElementEntityData.GameEntity.toTrackingInfoFromGameEntity(): TrackingInfo? {
  return entity.gameFragment?.content?.gameFragment?.summary?.let {
    TrackingInfoImpl(
      it.videoId,
      it.unifiedEntityId,
      tracking.requestId ?: "",
      rank,
      tracking.row,
      tracking.trackId,
      entity.gameFragment?.artwork?.image?.imageFragment?.key,
    )
  }
}

fun ServerElementEntityData.GameTileEntity.toTrackingInfoFromGameTileEntity(): TrackingInfo? {
  return entity.gameFragment?.content?.gameFragment?.summary?.let {
    TrackingInfoImpl(
      it.videoId,
      it.unifiedEntityId,
      tracking.requestId ?: "",
      rank,
      tracking.row,
      tracking.trackId,
      entity.gameFragment?.artwork?.image?.imageFragment?.key,
    )
  }
}
