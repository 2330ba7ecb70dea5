/*
 * Turns an account's owner GUID and GraphQL profile fragments into UserProfile objects once, at
 * construction, via toUserProfiles, then builds an AccountUser from the profile flagged primary.
 * Properties initialize top to bottom, so user depends on userProfiles being declared above it.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper.toUserProfiles
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields as AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

class AccountData(val ownerGuid: String,
                  private val profileFragments: List<AccountFragment.Profile>,
                  private val isEnabled: Boolean?,
                  private val membershipStatus: MembershipStatus?) {

    val userProfiles: List<UserProfile>? = toUserProfiles(profileFragments, membershipStatus)

    /**
     * This is null when no profile is primary or the list is null; a missing enabled flag becomes
     * true and a missing status becomes UNKNOWN__.
     */
    val user: AccountUser? = primaryProfile()?.let {
        AccountUser(
            it.profileGuid,
            it.profileName,
            isEnabled ?: true,
            membershipStatus ?: MembershipStatus.UNKNOWN__
        )
    }

    /**
     * find returns the first match, so if several profiles are flagged primary the earliest one
     * wins.
     */
    fun primaryProfile(): UserProfile? = userProfiles?.find { it.isPrimaryProfile }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("AccountData{").append("ownerGuid='").append(ownerGuid).append("'")
            .append(", user=").append(user).append(", userProfiles=[").append("\n")
        userProfiles!!.forEach { profile ->
            sb.append(profile.toString()).append(",").append("\n")
        }
        sb.append("]}")
        return sb.toString()
    }
}
