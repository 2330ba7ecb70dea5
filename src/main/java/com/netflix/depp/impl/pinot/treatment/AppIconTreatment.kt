package com.netflix.depp.impl.pinot.treatment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.EventHandler
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.gamecard.GameCard as AppIconTile
import com.netflix.mediaclient.util.withTestTag as withTag

/**
 * Renderer for a [com.netflix.depp.impl.pinot.model.ServerElementEntityData.AppIcon]
 */
internal object AppIconTreatment {

    @Composable
    fun Render(
        eventHandler: EventHandler,
        appIcon: ServerElementEntityData.AppIconEntityData,
        modifier: Modifier = Modifier,
    ) {
        val entity = appIcon.data.pinotAppIconEntityTreatment
        // The whole tile is skipped when the app icon or its asset is missing.
        val asset = entity?.unifiedEntity?.onGame ?: return
        // The first displayable tag is the genre. A missing subtitle, icon or genre is passed as
        // null, but a missing title becomes an empty string.
        AppIconTile(
            asset.title.orEmpty(),
            entity.unifiedEntity.subGameInfo?.subGame?.displaySubtitle,
            entity.contextualArtwork?.icon
                ?.basicImage?.url,
            asset.tags?.firstOrNull { it.isDisplayable == true }?.displayName,
            { sendClick(eventHandler, appIcon) },
            modifier.withTag(
                "PinotAppIconEntityTreatment_s:" + appIcon.sectionMetadata.sectionEdgeId + "_r:" + appIcon.rank,
            ),
        )
    }

    /**
     * The event carries the whole entity rather than just its game id.
     */
    private fun sendClick(eventHandler: EventHandler, appIcon: ServerElementEntityData.AppIconEntityData) {
        eventHandler.onUserInteraction(UiEvent(appIcon, UiEvent.UserInteraction.Click))
    }
}
