package com.netflix.hawkins.consumer.component.input

/**
 * Validation state of a pin code input, carrying a [message].
 *
 * @param message text describing this state.
 */
public sealed class HawkinsInputPinCodeValidation(
  public val message: String,
) {
  /**
   * Prints only the subclass's simple name and never the message, so two Empty instances with
   * different messages print alike, e.g. "Empty".
   */
  override fun toString(): String = this::class.java.simpleName

  /** Valid state, with an empty [message]. */
  public object Valid : HawkinsInputPinCodeValidation(
    message = "",
  )

  /** Empty state with the given [message]. */
  public class Empty(message: String) : HawkinsInputPinCodeValidation(
    message = message,
  )

  /** Mismatch state with the given [message]. */
  public class Mismatch(message: String) : HawkinsInputPinCodeValidation(
    message = message,
  )

  /** Length state with the given [message]. */
  public class Length(message: String) : HawkinsInputPinCodeValidation(
    message = message,
  )

  /** Warning state with the given [message]. */
  public class Warning(message: String) : HawkinsInputPinCodeValidation(
    message = message,
  )

  /** Error state with the given [message]. */
  public class Error(message: String) : HawkinsInputPinCodeValidation(
    message = message,
  )

  /** Success state with the given [message]. */
  public class Success(message: String) : HawkinsInputPinCodeValidation(
    message = message,
  )
}
