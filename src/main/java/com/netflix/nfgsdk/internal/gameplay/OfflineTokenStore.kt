package com.netflix.nfgsdk.internal.gameplay

/**
 * Keeps the play token that the access check's server answer grants, for the next check.
 */
interface OfflineTokenStore {
  fun getToken(): String

  fun setToken(token: String?)

  fun clearToken()
}
