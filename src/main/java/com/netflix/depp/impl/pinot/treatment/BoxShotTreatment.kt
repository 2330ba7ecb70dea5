package com.netflix.depp.impl.pinot.treatment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.EventHandler
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.e.BoxShotTile
import com.netflix.mediaclient.util.withTestTag as withTag

/**
 * Renderer for a [com.netflix.depp.impl.pinot.model.ServerElementEntityData.BoxShot].
 */
internal object BoxShotTreatment {
    @Composable
    fun Render(
        eventHandler: EventHandler,
        boxShot: ServerElementEntityData.BoxArtEntityData,
        modifier: Modifier = Modifier,
    ) {
        val box = boxShot.data.pinotBoxShotEntityTreatment
        // The title comes from the video summary and the image from the vertical artwork. A
        // missing summary skips the tile, while missing artwork gives an empty URL.
        val detail = box?.unifiedEntity?.movieOrShowEntity?.videoSummaryData ?: return
        val callback = box.contextualArtwork?.verticalArtwork

        // For section "a" and rank 2 the test tag is "PinotBoxShotEntityTreatment:a_r:2".
        BoxShotTile(
            detail.title.orEmpty(),
            callback?.basicImage?.url.orEmpty(),
            { sendClick(eventHandler, boxShot) },
            modifier.withTag(
                "PinotBoxShotEntityTreatment:" + boxShot.sectionMetadata.sectionEdgeId + "_r:" + boxShot.rank,
            ),
        )
    }

    private fun sendClick(eventHandler: EventHandler, boxShot: ServerElementEntityData.BoxArtEntityData) {
        eventHandler.onInteraction(UiEvent(boxShot, UiEvent.Interaction.Click))
    }
}
