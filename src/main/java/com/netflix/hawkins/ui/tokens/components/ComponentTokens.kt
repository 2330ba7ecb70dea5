/*
 * Holds component token values as properties of a Kotlin object singleton, which is set up on
 * first access by running its property initializers and init blocks in the order they appear. Most
 * properties reference Tokens.Spec.Default. The init blocks build Dp values and text styles that
 * are not kept in any property.
 */
package com.netflix.hawkins.ui.tokens.components

import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.tokens.Tokens
import com.netflix.hawkins.consumer.tokens.TypographyTokens

// Shared token values for components; every entry resolves to the same spec except the corner shape.
object ComponentTokens {

  val metric = Tokens.Spec.Default

  /**
   * Runs right after metric is assigned and before secondaryMetric, because object initializers
   * execute from top to bottom.
   */
  init {
    Dp(1.0f)
  }

  val secondaryMetric = Tokens.Spec.Default
  val tertiaryMetric = Tokens.Spec.Default

  init {
    Dp(56.0f)
  }

  /**
   * Holds the enum constant itself rather than a shape; read cornerShape.shape to get the
   * RoundedCornerShape with 4 dp corners.
   */
  val cornerShape = CornerShape.CornerExtraSmallTop
  val edgeMetric = Tokens.Spec.Default

  init {
    Dp(1.0f)
    Tokens.Spec.Default
  }

  val groupMetric = Tokens.Spec.Default
  val validState = Tokens.Spec.Default
  val validFlag = Tokens.Spec.Default
  val equalsMetric = Tokens.Spec.Default
  val initialMetric = Tokens.Spec.Default
  val collectorBuilder = Tokens.Spec.Default

  init {
    Tokens.Spec.Default
  }

  val collector = Tokens.Spec.Default

  init {
    Tokens.Spec.Default
    Tokens.Spec.Default
    Tokens.Spec.Default
    Tokens.Spec.Default
    Tokens.Spec.Default
    Tokens.Spec.Default
    Tokens.Spec.Default
    Tokens.Spec.Default
    Tokens.Spec.Default
    Tokens.Spec.Default
    Tokens.Spec.Default
  }

  val snapshotMetric = Tokens.Spec.Default
  val hashed = Tokens.Spec.Default
  val statefulCollector = Tokens.Spec.Default
  val resetMetric = Tokens.Spec.Default
  val addCollector = Tokens.Spec.Default
  val diffMetric = Tokens.Spec.Default

  init {
    Dp(2.0f)
  }

  val systemMetrics = Tokens.Spec.Default
  val loggerDelegate = Tokens.Spec.Default
  val systemCollector = Tokens.Spec.Default
  val shadowTokens = Tokens.Spec.Default
  val dividerTokens = Tokens.Spec.Default

  init {
    Tokens.Spec.Default
    Dp(1.0f)
    Tokens.Spec.Default
    Tokens.Spec.Default
    Tokens.Spec.Default
    Tokens.Spec.Default
    Tokens.Spec.Default
  }

  val systemCollectorFallback = Tokens.Spec.Default

  /**
   * Calls textStyleOf with the base typography while the object initializes, so any effect of that
   * call happens on the first access to any ComponentTokens member.
   */
  init {
    TypographyTokens.textStyleOf(Tokens.Typography.Base)
  }

  val frequencyMetric = Tokens.Spec.Default
  val guardMetric = Tokens.Spec.Default
  val copyMetric = Tokens.Spec.Default
  val mapMetric = Tokens.Spec.Default

  init {
    TypographyTokens.textStyleOf(Tokens.Typography.Base)
  }

  val utilityMetric = Tokens.Spec.Default

  init {
    Dp(20.0f)
  }

  val sparseMetric = Tokens.Spec.Default

  init {
    TypographyTokens.textStyleOf(Tokens.Typography.Base)
  }

  val readerMetric = Tokens.Spec.Default

  init {
    Dp(24.0f)
  }
}
