package com.netflix.depp.impl.pinot.treatment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.EventHandler
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.ui.BoxShotTile
import com.netflix.mediaclient.util.withTag

/**
 * Renderer for a [com.netflix.depp.impl.pinot.model.ServerElementEntityData.BoxShot].
 */
internal object BoxShotTreatment {
    @Composable
    fun Render(
        eventHandler: EventHandler,
        boxShot: ServerElementEntityData.BoxShot,
        modifier: Modifier = Modifier,
    ) {
        val box = boxShot.fragment()
        // The game id and artwork both come from boxArt. A missing id skips the tile, while
        // missing artwork gives an empty URL.
        val detail = box.boxArt()?.node()?.game()?.gameId()?.id() ?: return
        val callback = box.boxArt()?.artwork()

        // For section "a" and rank 2 the test tag is "PinotBoxShotEntityTreatment:a_r:2".
        BoxShotTile(
            callback?.image()?.urlFragment()?.url().orEmpty(),
            detail,
            { sendClick(eventHandler, boxShot) },
            modifier.withTag(
                "PinotBoxShotEntityTreatment:" + boxShot.section().id() + "_r:" + boxShot.rank(),
            ),
        )
    }

    private fun sendClick(eventHandler: EventHandler, boxShot: ServerElementEntityData.BoxShot) {
        eventHandler.eventSink().invoke(UiEvent(boxShot, UiEvent.Action.Click))
    }
}
