/*
 * Draws a screen where the user picks who can see their online status, and sends their choice back
 * to the view model. OnlineVisibilityScreen reads the view model's state flows for loading,
 * offline, spinner, error and the current setting, then passes them as plain values to
 * OnlineVisibilityContent. That function draws the header, the option rows built from the fixed
 * visibilityOptions map, and one overlay. A tap on a row goes through selectSetting, which sends
 * events only when the chosen setting differs from the current one.
 */
package com.netflix.games.social.ui.onlinevisibility

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.header.ScreenHeader
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.viewmodel.OnlineVisibilityViewModel
import com.netflix.games.social.ui.viewmodels.events.OnlineVisibilityClEvent
import com.netflix.games.social.ui.viewmodels.events.OnlineVisibilityUiEvent
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.progress.HawkinsCircularProgress
import com.netflix.hawkins.consumer.component.text.HawkinsColoredText
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.color.composeColor
import com.netflix.mediaclient.ui.common.compose.AnimatedOfflineHint
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.OfflineHintFullScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import java.util.Collections
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * linkedMapOf keeps insertion order, so ONLY_FRIENDS is always listed above ONLY_YOU. The
 * unmodifiable wrapper stops this shared top-level map from being changed. A setting value that is
 * not a key here gets no row on the screen.
 */
private val visibilityOptions = Collections.unmodifiableMap(
    linkedMapOf(
        OnlineVisibilitySetting.ONLY_FRIENDS to VisibilityOption(
            R.string.social_online_visibility_screen_only_friends_header,
            R.string.social_online_visibility_screen_only_friends_description,
            HawkinsIcon.Friends
        ),
        OnlineVisibilitySetting.ONLY_YOU to VisibilityOption(
            R.string.social_online_visibility_screen_only_you_header,
            R.string.social_online_visibility_screen_only_you_description,
            HawkinsIcon.Private
        )
    )
)

@Composable
fun OnlineVisibilityScreen(
    viewModel: OnlineVisibilityViewModel,
    modifier: Modifier = Modifier
) {
    val uiEventHandler = viewModel.uiEventHandler
    val clEventHandler = viewModel.clEventHandler
    val view = viewModel.view
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new value triggers recomposition with a fresh snapshot of all five flows.
    val isLoading = viewModel.isLoading.collectAsStateWithLifecycle().value
    val isOffline = viewModel.isOffline.collectAsStateWithLifecycle().value
    val showSpinner = viewModel.showSpinner.collectAsStateWithLifecycle().value
    val error = viewModel.error.collectAsStateWithLifecycle().value
    // A null setting means there is no value yet, and the content then shows only the header.
    val setting = viewModel.visibility.collectAsStateWithLifecycle().value

    OnlineVisibilityContent(
        setting = setting,
        isLoading = isLoading,
        isOffline = isOffline,
        showSpinner = showSpinner,
        error = error,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        view = view,
        modifier = modifier.withTestTag("test_tag_online_visibility_screen")
    )
}

@Composable
private fun OnlineVisibilityContent(
    setting: OnlineVisibilitySetting?,
    isLoading: Boolean,
    isOffline: Boolean,
    showSpinner: Boolean,
    error: ShowError,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(modifier.fillMaxSize()) {
        // wideLayout and narrowLayout are always opposites. The wide flag caps the width of the
        // option column, and the narrow flag is passed to the offline hint as isMobile.
        val wideLayout = overWidthThreshold()
        val narrowLayout = !overWidthThreshold()

        Column(
            Modifier.windowInsetsPadding(WindowInsets.safeDrawing),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            ScreenHeader(
                title = stringResource(R.string.social_profile_card_online_visibility),
                onUiEvent = uiEventHandler
            )
            // The options column appears only when the device is online and a setting is known. In
            // every other case only the header shows under any overlay.
            if (!isOffline && setting != null) {
                // The width cap comes before verticalScroll, so on wide screens the scrollable
                // area is itself limited to width_narrowed_content rather than spanning the full
                // screen.
                Column(
                    (if (wideLayout) Modifier.widthIn(max = width_narrowed_content) else Modifier)
                        .verticalScroll(rememberScrollState()),
                    Arrangement.Top,
                    Alignment.CenterHorizontally
                ) {
                    HawkinsText(
                        text = stringResource(R.string.social_online_visibility_screen_subtitle),
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = 12.dp),
                        foreground = Token.Color.ForegroundSubtle,
                        typography = Token.Typography.BodyStandard,
                        align = TextAlign.Center,
                        maxLines = 2
                    )
                    Spacer(Modifier.size(12.dp))
                    // The map is turned into an ordered list of pairs on each recomposition. The
                    // lambda captures this composition's setting, so selectSetting compares the
                    // tap against the value currently on screen.
                    OnlineVisibilityOptions(
                        options = visibilityOptions.toList().toImmutableList(),
                        setting = setting,
                        onSelect = { selectSetting(setting, uiEventHandler, clEventHandler, view, it) }
                    )
                }
            }
        }

        // The animated hint waits until loading ends. While loading and offline, only the
        // full-screen hint below is shown. After loading, both can be visible together.
        AnimatedOfflineHint(
            shown = !isLoading && isOffline,
            message = stringResource(R.string.social_offline_screen_body),
            isMobile = narrowLayout,
            navigationBarsPadding = WindowInsets.navigationBars.asPaddingValues()
        )

        // Only one overlay is shown, in a fixed order of priority. For example, with isOffline
        // false, error.isVisible true and showSpinner true, the error dialog is drawn and the
        // spinner is not.
        if (isOffline) {
            Box(
                Modifier
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.safeDrawing),
                contentAlignment = Alignment.Center
            ) {
                OfflineHintFullScreen()
            }
        } else if (error.isVisible) {
            // The dismiss event carries error.errorId, so the view model receives the id of the
            // error being closed.
            ErrorDialog(onDismiss = {
                uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(error.errorId))
            })
        } else if (showSpinner) {
            OnlineVisibilityPlaceholder()
        }
    }
}

@Composable
private fun OnlineVisibilityOptions(
    options: ImmutableList<Pair<OnlineVisibilitySetting, VisibilityOption>>,
    setting: OnlineVisibilitySetting,
    onSelect: (OnlineVisibilitySetting) -> Unit
) {
    Column(
        modifier = Modifier.selectableGroup(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each pair is split into the setting it stands for (option) and its display data (opt)
        // with the string resource ids and the icon.
        options.forEach { (option, opt) ->
            val itemModifier = Modifier
                .padding(horizontal = 12.dp)
                .withTestTag("test_tag_online_visibility_options")
                .selectable(
                    selected = option == setting,
                    onClick = { onSelect.invoke(option) }
                )
            OnlineVisibilityOption(
                title = stringResource(opt.title),
                description = stringResource(opt.description),
                icon = opt.icon,
                selected = option == setting,
                modifier = itemModifier
            )
        }
    }
}

@Composable
private fun OnlineVisibilityOption(
    title: String,
    description: String,
    icon: HawkinsIcon,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    // On a selected row the background is ChipSurfaceSelected and the icon and text use
    // ChipForegroundSelected. On an unselected row the background is ChipSurface and
    // ChipSurfaceSelected becomes the foreground color.
    val colorRoleTitle = if (selected) Token.Color.ChipSurfaceSelected else Token.Color.ChipSurface
    val colorRoleIcon = if (selected) Token.Color.ChipForegroundSelected else Token.Color.ChipSurfaceSelected
    // clip comes before background so the fill gets the 8dp rounded corners. The paddings come
    // after background, so they add space inside the colored area rather than around it.
    Row(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colorRoleTitle.composeColor())
            .padding(top = 10.dp, bottom = 12.dp)
            .padding(horizontal = 12.dp),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the check mark does not use, which keeps
        // the check mark at the row's end edge.
        Column(
            Modifier.weight(1f),
            Arrangement.Top,
            Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                HawkinsIconImage(
                    icon = icon,
                    contentDescription = "Check",
                    color = colorRoleIcon.composeColor()
                )

                Spacer(Modifier.size(10.dp))
                HawkinsColoredText(
                    text = title,
                    color = colorRoleIcon.composeColor(),
                    typography = Token.Typography.BodyStandardHeavy,
                    maxLines = 1
                )
            }
            Spacer(Modifier.size(4.dp))
            HawkinsColoredText(
                text = description,
                color = colorRoleIcon.composeColor(),
                typography = Token.Typography.BodySmall,
                maxLines = 2
            )
        }
        // The check mark keeps its space and is only made transparent when not selected.
        HawkinsIconImage(
            icon = HawkinsIcon.Checkmark,
            contentDescription = "Check",
            modifier = Modifier.padding(12.dp),
            color = Token.Color.Foreground.composeColor().copy(alpha = if (selected) 1f else 0f)
        )
    }
}

@Composable
private fun OnlineVisibilityPlaceholder() {
    // Filling the whole box and coming later in BoxWithConstraints puts the 56dp spinner centered
    // on top of everything drawn before it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        HawkinsCircularProgress(
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Center),
            strokeWidth = 2.dp
        )
    }
}

/**
 * Turns a tap into events. The current setting is nullable, but a tap only happens while the
 * options are shown, and that needs a non-null setting.
 */
private fun selectSetting(
    setting: OnlineVisibilitySetting?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView,
    selected: OnlineVisibilitySetting
) {
    // Tapping the row that is already selected sends nothing. Otherwise the UI event that changes
    // the setting goes first and the CL event follows, both carrying the same selected value.
    if (selected != setting) {
        uiEventHandler.onUiEvent(OnlineVisibilityUiEvent.SettingChanged(selected))
        clEventHandler.onClEvent(OnlineVisibilityClEvent.SettingSelected(selected, view))
    }
}
