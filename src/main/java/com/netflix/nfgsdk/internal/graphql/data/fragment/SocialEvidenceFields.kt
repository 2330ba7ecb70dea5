/*
 * Holds the social-evidence entries of a GraphQL fragment as plain values, with equality, hashing
 * and printing all based on field contents.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewDebug

class SocialEvidenceFields(val socialEvidence: List<SocialEvidence>) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SocialEvidenceFields) return false
    // List equality compares elements in order with SocialEvidence.equals, so the same entries in
    // a different order are not equal.
    return socialEvidence == other.socialEvidence
  }

  override fun hashCode(): Int {
    return socialEvidence.hashCode()
  }

  override fun toString(): String {
    return "SocialEvidenceFields(socialEvidence=$socialEvidence)"
  }

  @Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "RemoveRedundantBackticks")
  class SocialEvidence(val type: WebViewDebug) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SocialEvidence) return false
      return type == other.type
    }

    override fun hashCode(): Int {
      // Uses only type, matching equals, so equal entries give equal hashes.
      return type.hashCode()
    }

    override fun toString(): String {
      return "SocialEvidence(type=$type)"
    }
  }
}
