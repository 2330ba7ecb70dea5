/*
 * Draws a standard box-shot entity as a BoxShotTile and reports taps on it. Render follows
 * treatment, unified entity and movie-or-show entity down to the video summary. It tags the
 * modifier with the section edge id and rank, so edge "home" at rank 2 gives
 * "PinotStandardBoxshotEntityTreatment:home_r:2". A tap calls sendClick, which wraps the same
 * entity in a click UiEvent for the event handler.
 */
package com.netflix.depp.impl.pinot.treatment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.EventHandler
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.e.BoxShotTile
import com.netflix.mediaclient.util.withTestTag as withTag

/**
 * Composable for rendering a [ServerElementEntityData.StandardBoxshot].
 */
internal object StandardBoxshotTreatment {
    @Composable
    fun Render(
        eventHandler: EventHandler,
        standardBoxshot: ServerElementEntityData.StandardBoxArtEntityData,
        modifier: Modifier = Modifier,
    ) {
        val entity = standardBoxshot.data.pinotStandardBoxshotEntityTreatment
        val box = entity?.unifiedEntity
        val player = box?.movieOrShowEntity?.videoSummaryData
        // Any null link in that chain skips the tile, and past here entity is non-null, so its
        // artwork is read without a safe call.
        val videoId = player ?: return

        // The image is read from the artwork while the title comes from the video. A missing image
        // still shows the tile, with an empty URL.
        val callback = entity.contextualArtwork
        val videoMetadata = callback?.verticalArtwork

        BoxShotTile(
            videoId.title.orEmpty(),
            videoMetadata?.basicImage?.url.orEmpty(),
            { sendClick(eventHandler, standardBoxshot) },
            modifier.withTag(
                "PinotStandardBoxshotEntityTreatment:" + standardBoxshot.sectionMetadata.sectionEdgeId +
                    "_r:" + standardBoxshot.rank,
            ),
        )
    }

    private fun sendClick(eventHandler: EventHandler, standardBoxshot: ServerElementEntityData.StandardBoxArtEntityData) {
        eventHandler.onInteraction(UiEvent(standardBoxshot, UiEvent.Interaction.Click))
    }
}
