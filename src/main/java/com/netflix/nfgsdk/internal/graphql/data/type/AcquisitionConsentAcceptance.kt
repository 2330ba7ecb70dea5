package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * A record of a single consent being accepted or rejected.
 */
public data class AcquisitionConsentAcceptance(
  public val consentKey: String,
  public val accepted: Boolean,
)
