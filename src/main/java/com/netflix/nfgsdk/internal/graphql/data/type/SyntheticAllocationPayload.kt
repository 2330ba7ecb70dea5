/*
 * Holds four optional GraphQL input fields and gives the class value semantics. Equality and
 * hashing cover every field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Each field defaults to Optional.Absent, which Apollo omits from the request, whereas
 * Optional.Present(null) sends an explicit null.
 */
class SyntheticAllocationPayload(
  val appVersion: Optional<String?> = Optional.Absent,
  val appVersionState: Optional<NetworkError?> = Optional.Absent,
  val osVersion: Optional<String?> = Optional.Absent,
  val sdkVersion: Optional<String?> = Optional.Absent
) {
  /**
   * Compares the fields in declaration order and returns false at the first mismatch.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SyntheticAllocationPayload) {
      return false
    }
    if (appVersion != other.appVersion) {
      return false
    }
    if (appVersionState != other.appVersionState) {
      return false
    }
    if (osVersion != other.osVersion) {
      return false
    }
    if (sdkVersion != other.sdkVersion) {
      return false
    }
    return true
  }

  /**
   * Example: field hashes 1, 2, 3 and 4 give 1*31+2=33, then 33*31+3=1026, then 1026*31+4=31810.
   * Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = appVersion.hashCode()
    result = 31 * result + appVersionState.hashCode()
    result = 31 * result + osVersion.hashCode()
    result = 31 * result + sdkVersion.hashCode()
    return result
  }

  override fun toString(): String {
    return "SyntheticAllocationPayload(appVersion=$appVersion, appVersionState=$appVersionState, osVersion=$osVersion, sdkVersion=$sdkVersion)"
  }
}
