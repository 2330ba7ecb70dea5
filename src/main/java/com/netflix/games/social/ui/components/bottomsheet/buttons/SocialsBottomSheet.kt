/*
 * Renders a bottom sheet's primary and secondary action buttons from a SocialsBottomSheetState,
 * choosing a side-by-side or a stacked layout from overBottomSheetWidthThreshold inside a
 * BoxWithConstraints. In the wide layout, two Rows overlap in the same box: one holds the
 * secondary button in its left half, and the other shifts the primary button right with an
 * animated weight. In the stacked layout, MetricsBox stores the secondary button's measured pixel
 * size in a remembered MutableState and keeps a spacer of that size, so hiding the button keeps
 * its space. PrimaryMetricButton also runs each action's follow-up callback once its success flag
 * is true.
 */
package com.netflix.games.social.ui.components.bottomsheet.buttons

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold

/**
 * Primary and secondary action buttons of the socials bottom sheet, laid out in rows on wide
 * screens and in a column otherwise. Shows nothing when there is no primary action.
 *
 * @param state the buttons' content, flags and callbacks.
 * @param modifier applied to the surrounding container.
 */
@Composable
fun SocialsBottomSheet(
    state: SocialsBottomSheetState,
    modifier: Modifier = Modifier
) {
    // With a null primaryAction nothing is composed, even when a secondary action is set.
    if (state.primaryAction != null) {
        BoxWithConstraints(
            modifier = modifier
        ) {
            // Called inside the BoxWithConstraints content; its result alone decides between the
            // row and column layouts.
            if (overBottomSheetWidthThreshold()) {
                MetricsRow(state = state)
            } else {
                MetricsColumn(state = state)
            }
        }
    }
}

/**
 * Both Rows are children of the BoxWithConstraints content, so they are stacked over one another.
 * Worked example for a row W wide: the upper row gives the secondary button (W-8dp)/2. With full
 * weight, the lower row has a weight-1 spacer, an 8dp gap and a weight-1 primary button, so the
 * primary button also gets (W-8dp)/2 and lines up with the free right half.
 */
@Composable
private fun BoxWithConstraintsScope.MetricsRow(
    state: SocialsBottomSheetState,
) {
    // Animates over 300ms while the gap animates over 1000ms, so the gap reaches its final width
    // later than the weights settle.
    val secondaryWeight: State<Float> = animateFloatAsState(
        targetValue = if (state.secondaryActionVisible) 1f else 0f,
        animationSpec = tween(300),
        label = "secondaryWeight"
    )
    // Fed to a Spacer size below, so the gap grows from 0dp to 8dp when the secondary action
    // becomes visible.
    val spacerWidth = animateDpAsState(
        targetValue = if (state.secondaryActionVisible) 8.dp else 0.dp,
        animationSpec = tween(1000),
        label = "spacerWidth"
    )

    // Secondary button on the left half of the row
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Composes nothing when secondaryAction is null, which leaves the upper row holding only
        // the right-half spacer.
        SecondaryMetricAnimated(state = state, modifier = Modifier.weight(1f))

        // Keeps the right half of the row free.
        Spacer(Modifier.weight(1f))
    }

    // Primary button, drawn over the same area as the row above
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Modifier.weight rejects a non-positive value, so this check also keeps a zero weight out
        // of the Spacer. With no secondary action or a fully collapsed weight, the primary
        // button's weight of 1 alone fills the row. At weight 0.5, the primary button gets 1/1.5,
        // about two thirds, of the width left after the gap.
        if (state.secondaryAction != null && secondaryWeight.value > 0f) {
            // When opening/closing, adjust the weights to cause the secondary button to "push" the primary button.
            Spacer(Modifier.weight(secondaryWeight.value))
            // Animated gap between the secondary and the primary button.
            Spacer(Modifier.size(spacerWidth.value))
        }

        // Weight 1 here is measured against the animated spacer weight above, which is why the
        // button narrows as secondaryWeight rises.
        PrimaryMetricButton(state = state, modifier = Modifier.weight(1f))
    }
}

@Composable
private fun MetricsColumn(
    state: SocialsBottomSheetState, modifier: Modifier = Modifier
) {
    // Narrow layout: the primary button above the secondary one.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PrimaryMetricButton(state = state, modifier = Modifier.fillMaxWidth())
        // Composes nothing without a secondary action, so the Column then has a single child and
        // no 8dp gap is added.
        MetricsBox(state = state, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Stacked-layout secondary button whose box keeps its last measured size after the button hides,
 * so the column's height does not collapse while the button animates out or is gone.
 */
@Composable
private fun MetricsBox(
    state: SocialsBottomSheetState,
    modifier: Modifier = Modifier
) {
    // Holds pixels, starting at IntSize.Zero, so the spacer takes no space until the first measure
    // pass. The Spacer converts it to dp with the system display density; for example, 300px at
    // density 2.5 gives 120dp.
    val boxSize = remember { mutableStateOf(IntSize.Zero) }
    state.secondaryAction?.let { action ->
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Reserves the last measured size of the secondary button.
            Spacer(
                Modifier.size(
                    width = (boxSize.value.width / Resources.getSystem().displayMetrics.density).dp,
                    height = (boxSize.value.height / Resources.getSystem().displayMetrics.density).dp
                )
            )
            // Once the hidden content is removed, only the spacer sized from boxSize still gives
            // the Box its size.
            AnimatedVisibility(state.secondaryActionVisible, modifier = Modifier) {
                // Remembered without keys, so one policy object lives for as long as this content
                // stays composed, writing into the remembered boxSize.
                val measurePolicy = remember {
                    object : MeasurePolicy {
                        /**
                         * Each measure pass stores the child's size in boxSize, so the reserved
                         * spacer follows the button's latest measured size. The content always
                         * supplies exactly one ActionButton, which first() takes.
                         */
                        override fun MeasureScope.measure(
                            measurables: List<Measurable>,
                            constraints: Constraints
                        ): MeasureResult {
                            // Measure the content (ActionButton), based on our parents min/max constraints.
                            val placeable = measurables.first()
                                .measure(constraints)

                            // Set the final size based on the presented size of the ActionButton / placeable
                            boxSize.setMetricSize(
                                size = IntSize(placeable.width, placeable.height)
                            )

                            // Size this layout to the content and place it at the origin.
                            return layout(placeable.width, placeable.height) {
                                placeable.place(0, 0)
                            }
                        }
                    }
                }

                // Wraps the button in a single-child Layout so its measured size passes through
                // the policy above.
                Layout(
                    modifier = Modifier,
                    content = {
                        ActionButton(
                            text = action.text,
                            icon = null,
                            modifier = Modifier.fillMaxSize(),
                            buttonType = HawkinsButtonType.Secondary,
                            isEnabled = state.secondaryActionEnabled,
                            isValid = !state.secondaryActionInProgress,
                            checked = state.secondaryActionSuccess,
                            properties = ActionButtonProperties(
                                showIcon = true,
                                addSpaceBetweenIconAndText = true
                            ),
                            testTag = "test_tag_socials_bottom_sheet_secondary",
                            onClick = action.onClick
                        )
                    },
                    measurePolicy = measurePolicy
                )
            }
        }
    }
}

/**
 * Wide-layout secondary button: it uses the default enter animation but a 100ms fade on exit.
 * Nothing is composed without a secondary action.
 */
@Composable
private fun SecondaryMetricAnimated(
    state: SocialsBottomSheetState, modifier: Modifier = Modifier
) {
    // Secondary button that fades out quickly when hidden.
    state.secondaryAction?.let { action ->
        AnimatedVisibility(
            state.secondaryActionVisible,
            modifier = modifier,
            exit = fadeOut(tween(100))
        ) {
            // Same configuration and test tag as the stacked-layout secondary button, so tests
            // find one tag in either layout.
            ActionButton(
                text = action.text,
                icon = null,
                modifier = Modifier.fillMaxSize(),
                buttonType = HawkinsButtonType.Secondary,
                isEnabled = state.secondaryActionEnabled,
                isValid = !state.secondaryActionInProgress,
                checked = state.secondaryActionSuccess,
                properties = ActionButtonProperties(
                    showIcon = true,
                    addSpaceBetweenIconAndText = true
                ),
                testTag = "test_tag_socials_bottom_sheet_secondary",
                onClick = action.onClick
            )
        }
    }
}

/**
 * Besides drawing the primary button, it hosts the success effects for both actions; each layout
 * composes it once, so each effect has one host.
 */
@Composable
private fun PrimaryMetricButton(
    state: SocialsBottomSheetState, modifier: Modifier = Modifier
) {
    // Null-safe although SocialsBottomSheet already returns early when primaryAction is null.
    state.primaryAction?.let { action ->
        ActionButton(
            text = action.text,
            icon = null,
            buttonType = HawkinsButtonType.Primary,
            modifier = modifier.animateContentSize(),
            isEnabled = state.primaryActionEnabled,
            isValid = !state.primaryActionInProgress,
            checked = state.primaryActionSuccess,
            properties = ActionButtonProperties(
                showIcon = true,
                addSpaceBetweenIconAndText = true
            ),
            testTag = "test_tag_socials_bottom_sheet_primary",
            onClick = action.onClick
        )
    }
    // Once an action has succeeded and shows its checkmark, its follow-up runs.
    if (state.primaryActionSuccess) {
        // Keyed by the callback: it runs when primaryActionSuccess turns true, again if a new
        // callback arrives while success stays true, and again after success goes false and back
        // to true.
        LaunchedEffect(state.primaryActionActionAfterSuccess) {
            state.primaryActionActionAfterSuccess?.invoke()
        }
    }
    if (state.secondaryActionSuccess) {
        // Runs from the primary button's composable, so it fires even when the secondary button is
        // hidden.
        LaunchedEffect(state.secondaryActionActionAfterSuccess) {
            state.secondaryActionActionAfterSuccess?.invoke()
        }
    }
}

/**
 * Plain setter for the size state, called from inside a measure pass.
 */
fun MutableState<IntSize>.setMetricSize(
    size: IntSize
) {
    value = size
}
