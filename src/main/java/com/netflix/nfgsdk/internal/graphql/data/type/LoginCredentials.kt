/*
 * Holds a login input of id, password and optional country code, and compares instances by value
 * across all three fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class LoginCredentials(
  val userLoginId: String,
  val password: String,
  val countryCode: Optional<String?>,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoginCredentials) return false
    if (userLoginId != other.userLoginId) return false
    if (password != other.password) return false
    // An absent countryCode and a present null one are different Optional values, so they do not
    // compare equal.
    if (countryCode != other.countryCode) return false
    return true
  }

  /**
   * Combines the three hashes with multiplier 31 in the same field order as equals, so equal
   * instances hash alike.
   */
  override fun hashCode(): Int {
    var result = userLoginId.hashCode()
    result = 31 * result + password.hashCode()
    result = 31 * result + countryCode.hashCode()
    return result
  }

  override fun toString(): String {
    return "LoginCredentials(userLoginId=$userLoginId, password=$password, countryCode=$countryCode)"
  }
}
