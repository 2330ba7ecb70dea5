/*
 * Carries email, password and consent list as one GraphQL input value. Each is wrapped in
 * Optional, so a field can be left absent, sent as null or given a value. Equality, hashing and
 * the string form all use all three fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class NGPSignupRegistrationInputFields(
  public val email: Optional<String?> = Optional.absent(),
  public val password: Optional<String?> = Optional.absent(),
  public val consents: Optional<List<AcquisitionConsentAcceptance>?> = Optional.absent(),
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NGPSignupRegistrationInputFields) return false
    if (email != other.email) return false
    if (password != other.password) return false
    if (consents != other.consents) return false
    return true
  }

  override fun hashCode(): Int {
    var result = email.hashCode()
    // Folds each hash into the running result times 31 in declaration order, so reordering the
    // fields changes the hash.
    result = 31 * result + password.hashCode()
    result = 31 * result + consents.hashCode()
    return result
  }

  override fun toString(): String =
      "NGPSignupRegistrationInputFields(email=${this.email}, password=${this.password}, consents=${this.consents})"
}
