package com.netflix.depp.impl.pinot.treatment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.EventHandler
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.ui.AppIconTile
import com.netflix.mediaclient.util.withTag

/**
 * Renderer for a [com.netflix.depp.impl.pinot.model.ServerElementEntityData.AppIcon]
 */
internal object AppIconTreatment {

    @Composable
    fun Render(
        eventHandler: EventHandler,
        appIcon: ServerElementEntityData.AppIcon,
        modifier: Modifier = Modifier,
    ) {
        val entity = appIcon.fragment()
        // The whole tile is skipped when the app icon or its asset is missing.
        val asset = entity.appIcon()?.asset() ?: return
        // Only the first icon variant is used. A missing label, game id or variant is passed as
        // null, but a missing icon URL becomes an empty string.
        AppIconTile(
            asset.icon()?.url().orEmpty(),
            asset.label()?.text()?.value(),
            // the icon data was already checked for null above
            entity.appIcon()!!.details()
                ?.game()?.gameId()?.id(),
            asset.icon()?.variants()?.firstOrNull()?.url(),
            { sendClick(eventHandler, appIcon) },
            modifier.withTag(
                "PinotAppIconEntityTreatment_s:" + appIcon.section().id() + "_r:" + appIcon.rank(),
            ),
        )
    }

    /**
     * The event carries the whole entity rather than just its game id.
     */
    private fun sendClick(eventHandler: EventHandler, appIcon: ServerElementEntityData.AppIcon) {
        eventHandler.eventSink().invoke(UiEvent(appIcon, UiEvent.Action.Click))
    }
}
