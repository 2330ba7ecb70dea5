package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.components.textfield.TextFieldColorScheme
import com.netflix.hawkins.consumer.component.progress.HawkinsCircularProgress
import com.netflix.hawkins.consumer.component.progress.ProgressVariant
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * Defines the different states that can be rendered by [MetricIcon], each with an optional [label].
 */
public sealed class InputMetrics(public val label: String?) {

  /** Renders the [HawkinsIcon.CircleQuestionMark] icon, without a label. */
  public class Default protected constructor() : InputMetrics(label = null)

  /** Renders the [HawkinsIcon.CircleCheckmark] icon. */
  public class Valid public constructor(label: String) : InputMetrics(label = label)

  /** Renders the [HawkinsIcon.Eye] icon. */
  public class Reading public constructor(label: String) : InputMetrics(label = label)

  /** Renders a [HawkinsCircularProgress] of the Standard variant, without a label. */
  public class Composite protected constructor() : InputMetrics(label = null)

  /** Renders nothing. */
  public class Hidden public constructor(label: String) : InputMetrics(label = label)

  /**
   * Only the simple class name is printed and the label is left out, so Valid("a") and Valid("b")
   * both print "Valid".
   */
  override fun toString(): String = this::class.java.simpleName

  /**
   * Renders the element relative to the current state.
   *
   * @param enabled of the current input.
   * @param error if the input is in an error state.
   * @param interactionSource of the input.
   * @param colors giving the icon tint.
   * @param modifier for rendering.
   */
  @Composable
  public fun MetricIcon(
    enabled: Boolean,
    error: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColorScheme,
    modifier: Modifier = Modifier,
  ) {
    // Each subclass has its own branch, and none of them draws the label. The three icon branches
    // share one tint from colors and pass a null contentDescription, so accessibility services
    // skip the icon. Composite ignores enabled, error, interactionSource and colors. Hidden draws
    // nothing even though it carries a label.
    when (this) {
      is Default -> Icon(
        painter = painterResource(id = HawkinsIcon.CircleQuestionMark.small),
        contentDescription = null,
        modifier = modifier,
        tint = colors.supportingTextColor(enabled, error, interactionSource).value,
      )

      is Valid -> Icon(
        painter = painterResource(id = HawkinsIcon.CircleCheckmark.small),
        contentDescription = null,
        modifier = modifier,
        tint = colors.supportingTextColor(enabled, error, interactionSource).value,
      )

      is Reading -> Icon(
        painter = painterResource(id = HawkinsIcon.Eye.small),
        contentDescription = null,
        modifier = modifier,
        tint = colors.supportingTextColor(enabled, error, interactionSource).value,
      )

      is Composite -> HawkinsCircularProgress(
        modifier,
        variant = ProgressVariant.Standard,
      )

      is Hidden -> Unit
    }
  }
}
