/*
 * Holds the optional consent list for one GraphQL input object, and compares, hashes and prints
 * instances by that list alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class NGPSignupAccountConfirmInputFields(
  public val consents: Optional<List<AcquisitionConsentAcceptance>?> = Optional.absent()
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NGPSignupAccountConfirmInputFields) return false
    // Compares the Optional wrappers, so an absent list and a list present as null are unequal.
    if (consents != other.consents) return false
    return true
  }

  override fun hashCode(): Int {
    return this.consents.hashCode()
  }

  override fun toString(): String =
      "NGPSignupAccountConfirmInputFields(consents=${this.consents})"
}
