/*
 * Renders a bottom sheet whose body follows a ContentState<SheetModel>, picking one of four
 * caller-supplied slots for the current state and cross-fading between them. SocialsBottomSheet
 * stacks MetricHeader, an AnimatedContent body and an optional footer inside one vertically
 * scrolling column. Each change of state goes through contentKey, which decides whether a
 * transition runs at all, and metricTransform, which times it. MetricBoxContent gives every slot a
 * BoxWithConstraints receiver, and MetricBody maps the state to the slot.
 */
package com.netflix.games.social.ui.components.bottomsheet.layout

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.ContentState
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.bottomsheet.buttons.SocialsBottomSheet
import com.netflix.games.social.ui.models.SheetModel
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.sheet.HawkinsSheetHeader
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R

/**
 * Bottom sheet layout with a header row (logo, optional title and optional close button),
 * a scrollable body that cross-fades between the states of [metric] using [AnimatedContent],
 * and an optional footer shown below the body.
 *
 * @param metric The state that selects which body content is rendered.
 * @param content Rendered when [metric] is a [ContentState.Content]; receives its data.
 * @param modifier Modifier applied to the outermost container.
 * @param header Optional header configuration (title text and alignment).
 * @param footer Optional footer rendered below the body content.
 * @param onClose Optional callback. When non-null an 'x' button is displayed in the header row.
 * @param closeEnabled Whether the close button in the header is enabled.
 *   Ignored if [onClose] is null.
 * @param errorContent Rendered when [metric] is a [ContentState.Error].
 * @param loadingContent Rendered when [metric] is [ContentState.Loading].
 * @param emptyContent Rendered when [metric] is [ContentState.Empty].
 */
@Suppress("LongMethod")
@Composable
fun SocialsBottomSheet(
  metric: ContentState<SheetModel>,
  content: @Composable BoxWithConstraintsScope.(SheetModel) -> Unit,
  modifier: Modifier = Modifier,
  header: HawkinsSheetHeader? = null,
  footer: SheetFooter? = null,
  onClose: (() -> Unit)? = null,
  closeEnabled: Boolean = true,
  errorContent: @Composable BoxWithConstraintsScope.() -> Unit = {},
  loadingContent: @Composable BoxWithConstraintsScope.() -> Unit = {},
  emptyContent: @Composable BoxWithConstraintsScope.() -> Unit = {},
) {
  // The caller's modifier comes first, so its constraints wrap the full-width fill and the 16dp
  // inset applied here.
  Column(
    modifier =
      modifier
        .fillMaxWidth()
        .padding(16.dp),
  ) {
    // weight(1f, fill = false) lets this column grow only up to the space its parent has left
    // instead of forcing it to fill. Once the content is taller than that, verticalScroll makes
    // the header, body and footer scroll together.
    Column(
      modifier =
        Modifier
          .padding(top = 8.dp)
          .verticalScroll(rememberScrollState())
          .weight(1f, fill = false),
    ) {
      MetricHeader(header = header, onClose = onClose, closeEnabled = closeEnabled)
      // contentKey decides when a new state counts as different. A Success whose item id is
      // unchanged swaps its data in place with no fade, while Loading to Success, or a Success
      // with id A to one with id B, runs metricTransform. The lambda's metric is the state that
      // slot is showing, which may be the outgoing one during a fade, so it is used instead of the
      // outer parameter.
      AnimatedContent(
        targetState = metric,
        transitionSpec = { metricTransform() },
        label = "content",
        contentKey = { contentKey(it) },
      ) { metric ->
        MetricBoxContent(
          errorContent = errorContent,
          loadingContent = loadingContent,
          content = content,
          emptyContent = emptyContent,
          metric = metric,
        )
      }
      // The footer fades in when it turns non-null, and the default AnimatedVisibility exit runs
      // when it turns null.
      AnimatedVisibility(visible = footer != null, enter = fadeIn()) {
        FooterContent(
          footer = footer,
        )
      }
    }
  }
}

/**
 * The outgoing content fades out over 0 to 90ms and the incoming content fades in from 90 to
 * 310ms, so the two never show together. SizeTransform(clip = false) animates the container size
 * between them without clipping either one during the resize.
 */
private fun AnimatedContentTransitionScope<ContentState<SheetModel>>.metricTransform(): ContentTransform =
  (
    fadeIn(animationSpec = tween(220, delayMillis = 90)) togetherWith fadeOut(animationSpec = tween(90))
  ).using(sizeTransform = SizeTransform(clip = false))

// Loaded content is keyed by its item id, every other state by its type.
private fun contentKey(metric: ContentState<SheetModel>): Any =
  when (metric) {
    is LoadState.Failed -> metric::class.java
    // Idle and Loading are keyed by their class, so Loading followed by Loading recomposes without
    // a fade. Any two Failed values also share a key, so switching from one failure to another
    // does not animate.
    LoadState.Idle -> metric::class.java
    LoadState.Loading -> metric::class.java
    is LoadState.Success -> metric.value.id
  }

/**
 * Wraps the body in a full-width BoxWithConstraints so every slot lambda runs in its scope and can
 * read the incoming max width and height.
 */
@Composable
private fun MetricBoxContent(
  errorContent: @Composable BoxWithConstraintsScope.() -> Unit,
  loadingContent: @Composable BoxWithConstraintsScope.() -> Unit,
  content: @Composable BoxWithConstraintsScope.(SheetModel) -> Unit,
  emptyContent: @Composable BoxWithConstraintsScope.() -> Unit,
  metric: ContentState<SheetModel>,
) {
  BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
    MetricBody(
      metric = metric,
      errorContent = errorContent,
      loadingContent = loadingContent,
      content = content,
      emptyContent = emptyContent,
    )
  }
}

@Composable
private fun BoxWithConstraintsScope.MetricBody(
  metric: ContentState<SheetModel>,
  errorContent: @Composable BoxWithConstraintsScope.() -> Unit,
  loadingContent: @Composable BoxWithConstraintsScope.() -> Unit,
  content: @Composable BoxWithConstraintsScope.(SheetModel) -> Unit,
  emptyContent: @Composable BoxWithConstraintsScope.() -> Unit,
) {
  // The when is exhaustive over the four states. Failed passes nothing from the failure to
  // errorContent, and emptyContent is chosen by Idle, not by an empty Success.
  when (metric) {
    is LoadState.Failed -> errorContent()
    LoadState.Loading -> loadingContent()
    is LoadState.Success -> content(metric.value)
    LoadState.Idle -> emptyContent()
  }
}

@Composable
private fun FooterContent(footer: SheetFooter?) {
  // The null check is repeated because AnimatedVisibility keeps composing its content while fading
  // out, and by then footer is already null, so nothing is drawn. Otherwise the footer goes to the
  // SocialsBottomSheet overload that takes a SheetFooter, 10dp below the body.
  if (footer != null) {
    SocialsBottomSheet(
      footer,
      Modifier.padding(top = 10.dp),
    )
  }
}

/**
 * Lays out a single row: the logo at the start, the title or a flexible spacer in the middle, and
 * the close button or a fixed-width spacer at the end.
 */
@Composable
private fun MetricHeader(
  header: HawkinsSheetHeader?,
  onClose: (() -> Unit)?,
  modifier: Modifier = Modifier,
  closeEnabled: Boolean = true,
) {
  Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // The logo scales to fill a 28dp height inside 4dp padding on every side, and its width
    // follows its aspect ratio.
    Image(
      painter = painterResource(R.drawable.netflix_logo),
      contentDescription = null, // Decorative — hidden from accessibility services
      modifier =
        Modifier
          .padding(4.dp)
          .height(28.dp),
      contentScale = ContentScale.FillHeight,
    )

    // With weight(1f), the title takes all the width left after the logo and the end slot and
    // wraps to at most two lines. It is marked as a heading for accessibility, and its alignment
    // maps the header's two TextAlignment values onto TextAlign.
    if (header != null) {
      HawkinsText(
        text = header.text,
        modifier =
          Modifier
            .semantics { heading() }
            .weight(1f)
            .padding(horizontal = headerHorizontalPadding)
            .testTag("test_tag_socials_bottom_sheet_header"),
        typography = Token.Typography.SheetTextHeadline,
        foreground = com.netflix.hawkins.consumer.tokens.ColorTokens.Color.SheetForeground,
        align =
          when (header.textAlignment) {
            HawkinsSheetHeader.TextAlignment.Center -> TextAlign.Center
            HawkinsSheetHeader.TextAlignment.Start -> TextAlign.Start
          },
        maxLines = 2,
      )
    } else {
      // Without a title, this weighted spacer still pushes the close slot to the end of the row.
      Spacer(Modifier.weight(1f))
    }

    // run returns the Unit from HawkinsIconButton, which is non-null, so the elvis Spacer appears
    // only when onClose is null. Inside run, this is the onClose lambda, passed on as onClick.
    onClose?.run {
      HawkinsIconButton(
        buttonType = HawkinsButtonType.Tertiary,
        onClick = this,
        icon = HawkinsIcon.X,
        contentDescription = stringResource(R.string.accessibility_close_button_description),
        modifier = Modifier.align(Alignment.Top),
        size = HawkinsButtonSize.Small,
        enabled = closeEnabled,
      )
    } ?: Spacer(Modifier.width(closeButtonWidth))
  }
}

/**
 * Width of the spacer that stands in for the close button when onClose is null.
 * headerHorizontalPadding insets the title from the logo and the end slot.
 */
private val closeButtonWidth = 32.dp
private val headerHorizontalPadding = 8.dp
