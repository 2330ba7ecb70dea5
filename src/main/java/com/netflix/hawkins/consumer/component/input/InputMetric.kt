package com.netflix.hawkins.consumer.component.input

/**
 * A metric object for determining how an input should consume digits.
 */
public sealed class InputMetric {
  /**
   * Prints only the simple class name, so Count(3) and Count(5) both print "Count".
   */
  override fun toString(): String = this::class.java.simpleName

  /**
   * Metric made of an [index] and an optional [limit].
   */
  public class Composite(
    public val index: Int,
    public val limit: Int?,
  ) : InputMetric()

  /**
   * Metric counting up to [value], which is 3 unless given.
   */
  public class Count(public val value: Int = 3) : InputMetric()
}
