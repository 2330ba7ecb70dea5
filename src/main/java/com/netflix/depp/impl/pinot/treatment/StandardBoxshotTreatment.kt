package com.netflix.depp.impl.pinot.treatment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.EventHandler
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.ui.BoxShotTile
import com.netflix.mediaclient.util.withTag

/**
 * Composable for rendering a [ServerElementEntityData.StandardBoxshot].
 */
internal object StandardBoxshotTreatment {
    /**
     * Draws nothing when the standard art has no game id, so such an entity can never be clicked.
     */
    @Composable
    fun Render(
        eventHandler: EventHandler,
        standardBoxshot: ServerElementEntityData.StandardBoxshot,
        modifier: Modifier = Modifier,
    ) {
        val entity = standardBoxshot.fragment()
        val box = entity.standardArt()
        val player = box?.node()?.game()?.gameId()?.id()
        val videoId = player ?: return

        // Artwork is read from boxArt while the game id comes from standardArt. A missing image
        // still shows the tile, with an empty URL.
        val callback = entity.boxArt()
        val videoMetadata = callback?.artwork()

        // The test tag joins section id and rank, e.g. section "s1", rank 3 gives
        // "PinotStandardBoxshotEntityTreatment:s1_r:3".
        BoxShotTile(
            videoMetadata?.image()?.urlFragment()?.url().orEmpty(),
            videoId,
            { sendClick(eventHandler, standardBoxshot) },
            modifier.withTag(
                "PinotStandardBoxshotEntityTreatment:" + standardBoxshot.section().id() +
                    "_r:" + standardBoxshot.rank(),
            ),
        )
    }

    private fun sendClick(eventHandler: EventHandler, standardBoxshot: ServerElementEntityData.StandardBoxshot) {
        eventHandler.eventSink().invoke(UiEvent(standardBoxshot, UiEvent.Action.Click))
    }
}
