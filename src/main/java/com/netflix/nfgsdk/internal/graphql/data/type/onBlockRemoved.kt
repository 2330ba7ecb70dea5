/*
 * Holds seven nullable properties: two plain SocialActionKtWhenMappings values and five values
 * wrapped in Apollo Optional. Each property is read from Java under the getter name set by
 * @JvmName and can be written only inside this class. Equality depends on the five Optional
 * properties alone, and toString prints all seven.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class onBlockRemoved  {
  @get:JvmName("CompositeMetrics")
  public var deviceResolution: SocialActionKtWhenMappings? = null
    private set

  @get:JvmName("putMetric")
  public var artworkResolution: SocialActionKtWhenMappings? = null
    private set

  @get:JvmName("getMetric")
  public var roundingStrategy: Optional<getAllEntries?>? = null
    private set

  @get:JvmName("set")
  public var supportsAstcFormat: Optional<Boolean?>? = null
    private set

  @get:JvmName("diff")
  public var useWebPForLargeImages: Optional<Boolean?>? = null
    private set

  @get:JvmName("getMetrics")
  public var useWebPForAllImages: Optional<Boolean?>? = null
    private set

  @get:JvmName("isValid")
  public var disablePersonalization: Optional<Boolean?>? = null
    private set

  /**
   * Returns true at once for the same reference and false for anything that is not an
   * onBlockRemoved. Otherwise it compares each Optional with its own equals and stops at the first
   * mismatch, so null, absent and present-with-null are three different values.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is onBlockRemoved) {
      return false
    }
    if (roundingStrategy != other.roundingStrategy) {
      return false
    }
    if (supportsAstcFormat != other.supportsAstcFormat) {
      return false
    }
    if (useWebPForLargeImages != other.useWebPForLargeImages) {
      return false
    }
    if (useWebPForAllImages != other.useWebPForAllImages) {
      return false
    }
    if (disablePersonalization != other.disablePersonalization) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    throw NullPointerException()
  }

  override fun toString(): String = "TVUIArtworkCapability(deviceResolution=${deviceResolution}, artworkResolution=${artworkResolution}, roundingStrategy=${roundingStrategy}, supportsAstcFormat=${supportsAstcFormat}, useWebPForLargeImages=${useWebPForLargeImages}, useWebPForAllImages=${useWebPForAllImages}, disablePersonalization=${disablePersonalization})"
}
