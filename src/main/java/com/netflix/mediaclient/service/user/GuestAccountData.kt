/*
 * Holds one guest player's account fields and two progress flags as an immutable value; isGuest is
 * true only for a non-empty playerId, so an empty id marks no guest.
 */
package com.netflix.mediaclient.service.user

data class GuestAccountData(val playerId: String,
                            val profileName: String?,
                            val avatarUrl: String?,
                            val fullHandle: String?,
                            val authCode: String?,
                            val profileGuid: String,
                            val userChoseGuestProgress: Boolean,
                            val isInTransferProcess: Boolean) {
    /** A kept guest record names the guest's player. */
    fun isGuest(): Boolean = playerId.isNotEmpty()
}
