package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * reCAPTCHA result.
 */
public data class AcquisitionRecaptchaResult(
  /**
   * The reCAPTCHA token.
   */
  public val token: Optional<String?> = Optional.Absent,
  /**
   * The name of the error encountered during reCAPTCHA execution.
   */
  public val error: Optional<String?> = Optional.Absent,
  /**
   * Time taken to execute the reCAPTCHA challenge in milliseconds.
   */
  public val durationMs: Optional<Int?> = Optional.Absent,
)
