package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/**
 * The account's owner as AccountData builds it from the primary profile.
 */
data class AccountUser(
    private val guid: String?,
    private val name: String?,
    private val nonMember: Boolean,
    private val status: MembershipStatus
) : User {
    override fun getUserGuid(): String? = guid

    override fun getProfileName(): String? = name

    override fun isNonMember(): Boolean = nonMember

    override fun getMembershipStatus(): MembershipStatus = status
}
