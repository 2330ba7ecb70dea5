/*
 * Sends each server element entity to the treatment that draws it. renderContent matches on the
 * concrete subtype and passes the same event handler and modifier to AppIconTreatment,
 * BoxShotTreatment or StandardBoxshotTreatment. Each of those returns without drawing when its
 * payload is missing. The scope argument is not read here.
 */
package com.netflix.depp.impl.pinot.treatment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.EventHandler
import com.netflix.depp.api.RenderScope
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity as PinotEntityTreatment

/**
 * Renderer for all [ServerElementEntityData] entity types.
 */
internal class PinotEntityRenderer : EntityRenderer<PinotEntityTreatment, ServerElementEntityData> {

    @Composable
    override fun renderContent(
        scope: RenderScope,
        eventHandler: EventHandler,
        pinotEntityData: ServerElementEntityData,
        modifier: Modifier,
    ) {
        // The when is a statement with no else branch, so a value of any subtype not listed here
        // matches no branch and draws nothing.
        when (pinotEntityData) {
            is ServerElementEntityData.AppIconEntityData -> {
                AppIconTreatment.Render(
                    eventHandler = eventHandler,
                    appIcon = pinotEntityData,
                    modifier = modifier,
                )
            }
            is ServerElementEntityData.BoxArtEntityData -> {
                BoxShotTreatment.Render(
                    eventHandler = eventHandler,
                    boxShot = pinotEntityData,
                    modifier = modifier,
                )
            }
            is ServerElementEntityData.StandardBoxArtEntityData -> {
                StandardBoxshotTreatment.Render(
                    eventHandler = eventHandler,
                    standardBoxshot = pinotEntityData,
                    modifier = modifier,
                )
            }
        }
    }
}
