package com.netflix.mediaclient.service.user

import com.netflix.games.player.access.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus as GraphQlMembershipStatus

enum class UserType {
  GUEST,
  REGISTERED_GUEST,
  MEMBER,
  ;

  /** Whether kept guest data says the account is of this type (only a guest keeps such data). */
  fun matches(guestAccountData: GuestAccountData?): Boolean = this == GUEST && guestAccountData != null

  fun toMembershipStatus(): MembershipStatus {
    return when (this) {
      GUEST -> MembershipStatus.GUEST
      REGISTERED_GUEST -> MembershipStatus.REGISTERED_GUEST
      MEMBER -> MembershipStatus.MEMBER
    }
  }

  companion object {

    fun fromMembershipStatus(membershipStatus: GraphQlMembershipStatus): UserType? {
      return when (membershipStatus) {
        GraphQlMembershipStatus.CURRENT_MEMBER -> MEMBER
        GraphQlMembershipStatus.NON_REGISTERED_MEMBER -> GUEST
        // NEVER_MEMBER and FORMER_MEMBER both map to REGISTERED_GUEST.
        GraphQlMembershipStatus.NEVER_MEMBER -> REGISTERED_GUEST
        GraphQlMembershipStatus.FORMER_MEMBER -> REGISTERED_GUEST
        // UNKNOWN__ maps to null, so every is* check below returns false for it.
        GraphQlMembershipStatus.UNKNOWN__ -> null
      }
    }

    fun isGuest(type: UserType?) = type == GUEST

    fun isGuestMode(type: UserType?) = isGuest(type)

    fun isRegisteredGuest(type: UserType?) = type == REGISTERED_GUEST

    fun isMember(type: UserType?) = type == MEMBER

    /**
     * Only a guest keeps its handle in the guest account data on this device.
     */
    fun supportsHandle(type: UserType?) = type == GUEST

    /**
     * GUEST and null both give false here.
     */
    fun isMemberOrRegisteredGuest(type: UserType?) =
      type == MEMBER || type == REGISTERED_GUEST
  }
}
