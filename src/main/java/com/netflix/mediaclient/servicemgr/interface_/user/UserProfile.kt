package com.netflix.mediaclient.servicemgr.interface_.user

import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/**
 * A profile of the signed-in account, with the gamer credentials its selection gave it.
 */
interface UserProfile {
    val profileGuid: String
    var ucid: String
    val profileName: String?
    val avatarUrl: String?
    val isPrimaryProfile: Boolean
    val isKidsProfile: Boolean
    val isProfilePinLocked: Boolean
    val primaryLanguage: String?
    var handleConfiguration: HandleConfiguration?
    var fullHandle: String?
    var gamerProfileId: String?
    var gamerAccessToken: String?
    var gamePreferredLanguage: String?
    var gameDefaultLanguage: String?
    var membershipStatus: MembershipStatus?
}
