package com.netflix.nfgsdk.internal.gameplay

import android.content.Context

import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceStore

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Provides the logic to determine if a game can continue offline.
 *
 * This is based on the expiry date provided in [setExpiryDate].
 *
 * If the current time is less than the expiry date, the game can
 * continue offline.
 */
internal class GameOfflinePermissionProviderImpl(
  private val context: Context
) : GameOfflinePermissionProvider {

  /**
   * The store is created on first use, not at construction.
   */
  private val prefs by lazy {
    PreferenceStore(context)
  }

  override fun canContinueOffline(): Boolean {
    val expiryDateSeconds = prefs.getLong(
      OFFLINE_VALIDATION_VALID_EXPIRY_DATE
    )

    // -1 is treated as no stored expiry, and offline play is refused.
    if (expiryDateSeconds == -1L) {
      Log.i(
        TAG,
        "No expiry date found for offline token. Can't continue offline."
      )
      return false
    }

    // Truncated to whole seconds to compare with the stored expiry, e.g. 1,700,000,000,999 ms
    // becomes 1,700,000,000 s.
    val now = TimeSource.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS).inWholeSeconds

    /* If we are equal, that means we are in expiry
     * so return false. */
    val canContinue = now < expiryDateSeconds
    Log.i(
      TAG,
      "Current time: $now, expiry date: $expiryDateSeconds. Can continue offline: $canContinue"
    )
    return canContinue
  }

  /**
   * toLong truncates the fractional part before storing under the seconds key.
   */
  override fun setExpiryDate(expiryDateMillis: Double) {
    prefs.putLong(
      OFFLINE_VALIDATION_VALID_EXPIRY_DATE,
      expiryDateMillis.toLong()
    )
  }

  companion object {
    private const val TAG = "GameOfflinePermissionProviderImpl"
    private const val OFFLINE_VALIDATION_VALID_EXPIRY_DATE = "pref_ngp_offline_gameplay_expiry_date_seconds"
  }
}
