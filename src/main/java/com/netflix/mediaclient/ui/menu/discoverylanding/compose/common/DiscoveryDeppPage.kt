/*
 * Renders the discovery landing page as a composable. While the page is loading and no data has
 * arrived, it shows only a centered spinner. Otherwise it paints a vertical gradient and hands the
 * page data to PageRenderer. Interactions and signals coming back from the renderer are filtered
 * by event type and payload type, then forwarded to the fragment's event handler as click,
 * impression or fetch-more events.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.runtime.remember
import com.netflix.a.GlideImageRepository
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.netflix.a.LocalImageRepository
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.UiEventListener
import com.netflix.depp.impl.DeppDefaults
import com.netflix.depp.impl.pinot.page.PageRenderer
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.progress.HawkinsCircularProgress as Spinner
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.color.composeColor
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.util.withTestTag as withTag

/**
 * By default the gradient runs between two transparent colors, so no background shows unless the
 * caller passes colors. contentPaddingValues goes to the spinner box and to the renderer but not
 * to the gradient, so the gradient fills the area behind the padding.
 */
@Composable
fun DiscoveryDeppPage(
    state: DiscoveryViewState,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    backgroundGradient: List<Color> = listOf(
        ColorTokens.Color.Transparent.composeColor(),
        ColorTokens.Color.Transparent.composeColor()
    )
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The spinner needs both conditions. If data already exists during a load, the current
        // content stays on screen. If loading has stopped and data is still null, the else branch
        // draws only the gradient.
        if (state.pageLoadingState == LoadingState.LOADING && state.data == null) {
            Box(
                modifier = Modifier
                    .padding(contentPaddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Spinner(
                    Modifier
                        .align(Alignment.Center)
                        .withTag("DiscoveryDeppPage_loader")
                )
            }
        } else {
            // The gradient box is emitted before the page, so inside the outer Box the rendered
            // page is drawn on top of it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            backgroundGradient
                        )
                    )
            )
            // The context is read during composition and captured by the click callback and by the
            // fallback image repository below.
            val context = LocalContext.current
            state.data?.let { data ->
                CompositionLocalProvider(LocalImageRepository provides (LocalImageRepository.current ?: remember { GlideImageRepository(context) })) {
                // The renderer gets the default render config, the listener, the page data, the
                // content padding and a test tag.
                PageRenderer().Render(
                    DeppDefaults.renderConfig(),
                    UiEventListener(
                        onInteraction = { event ->
                            when (event.type) {
                                UiEvent.Interaction.Click -> {
                                    // A click is forwarded only when its payload is entity data.
                                    // Clicks with any other payload are dropped.
                                    if (event.payload is ServerElementEntityData) {
                                        handler.handleEvent(
                                            DiscoveryMenuFragmentEventHandler.Event.EntityClicked(
                                                event.payload as ServerElementEntityData,
                                                context
                                            )
                                        )
                                    }
                                }
                                // Play interactions are deliberately ignored on this page.
                                UiEvent.Interaction.Play -> {
                                    // no-op
                                }
                            }
                        },
                        onSignal = { uiEvent ->
                            when (uiEvent.type) {
                                UiEvent.Signal.Impression -> {
                                    val data = uiEvent.payload
                                    // Impressions are reported only for entity payloads.
                                    // Impressions for other element kinds produce no event.
                                    if (data is ServerElementEntityData) {
                                        handler.handleEvent(
                                            DiscoveryMenuFragmentEventHandler.Event.EntityImpression(
                                                data
                                            )
                                        )
                                    }
                                }
                                // The payload type decides which fetch runs. Reaching the end of a
                                // section requests more games for that section, and reaching the
                                // end of the page requests more sections. Any other payload is
                                // ignored.
                                UiEvent.Signal.ScrollToEnd -> {
                                    when (val payload = uiEvent.payload) {
                                        is ServerElementSectionData -> {
                                            handler.handleEvent(
                                                DiscoveryMenuFragmentEventHandler.Event.FetchMoreGamesForSection(
                                                    payload
                                                )
                                            )
                                        }
                                        is ServerElementPageData.PageData -> {
                                            handler.handleEvent(
                                                DiscoveryMenuFragmentEventHandler.Event.FetchMoreSection(
                                                    payload
                                                )
                                            )
                                        }
                                        else -> Unit
                                    }
                                }
                            }
                        }
                    ),
                    data,
                    contentPaddingValues,
                    Modifier.withTag("DiscoveryDeppPage")
                )
                }
            }
        }
    }
}
