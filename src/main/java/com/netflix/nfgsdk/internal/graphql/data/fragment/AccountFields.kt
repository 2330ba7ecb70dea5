/*
 * Holds account fragment data: an owner GUID, an optional non-member flag, an optional membership
 * status, and a list of profiles, each pairing a __typename with ProfileFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

data class AccountFields(
  val ownerGuid: String,
  val isNonMember: Boolean?,
  val profiles: List<Profile>,
  val membershipStatus: MembershipStatus?
) : Fragment.Data {
  data class Profile(
    val __typename: String,
    val profileFields: ProfileFields
  )
}
