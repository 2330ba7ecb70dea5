package com.netflix.nfgsdk.internal.gameplay

/**
 * Whether the game may go on offline: the access check stores the expiry the server grants, and
 * the offline check reads it.
 */
interface GameOfflinePermissionProvider {
  fun canContinueOffline(): Boolean

  fun setExpiryDate(expiryDateMillis: Double)
}
