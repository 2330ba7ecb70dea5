/*
 * Turns a GraphQL account fragment into the app's account models. toAccountData builds an
 * AccountData from the owner guid, profiles, non-member flag and membership status, and logs it at
 * debug level. parse and convert both just call toAccountData. hasCriticalFields gives the same
 * answer as hasAllProfileData. The two typealiases let the same object be used under parser and
 * converter names, and ProfileIntentMapper filters an AccountData by whether it has a primary
 * profile.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields as AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

object AccountHelper {

    @JvmStatic
    fun toUserProfiles(profiles: List<AccountFragment.Profile>, membershipStatus: MembershipStatus?):
            List<UserProfile> {
        // Keeps the input order and gives every profile the same membershipStatus; an empty input
        // gives an empty list.
        return ArrayList<UserProfile>().also { userProfile ->
            profiles.forEach {
                userProfile.add(UserProfileImpl(it.profileFields, membershipStatus))
            }
        }
    }

    fun toAccountData(account: AccountFragment) = AccountData(
        account.ownerGuid,
        account.profiles,
        account.isNonMember,
        account.membershipStatus
    ).also { Log.d("AccountHelper", "toAccountData:: " + it) }

    fun parse(account: AccountFragment) = toAccountData(account)

    fun convert(account: AccountFragment) = toAccountData(account)

    fun hasCriticalFields(account: AccountFragment) = hasAllProfileData(account)

    fun hasAllProfileData(account: AccountFragment): Boolean {
        // True only when no profile lacks profileFields, so an account with no profiles counts as
        // complete.
        return !account.profiles.any { it.profileFields == null }
    }

}

/** The names the OAuth2 login request uses for this helper. */
typealias AccountDataParser = AccountHelper
typealias AccountDataConverter = AccountHelper

/** The confirmed account a sign-up step hands over: kept only when it has a primary profile to switch to. */
object ProfileIntentMapper {
    fun toConfirmAccountProfileIntent(accountData: AccountData): AccountData? = accountData.takeIf { it.primaryProfile() != null }
}
