/*
 * Keeps the offline token in a single string preference; getToken returns an empty string when
 * none is stored, and clearToken stores null.
 */
package com.netflix.nfgsdk.internal.gameplay

import android.content.Context

import com.netflix.mediaclient.util.PreferenceUtils

internal class OfflineTokenStoreImpl(private val context: Context) : OfflineTokenStore {
  override fun getToken(): String {
    return PreferenceUtils.getStringPref(context, "pref_ngp_offlinetoken", "").orEmpty()
  }

  override fun setToken(token: String?) {
    PreferenceUtils.putStringPref(context, "pref_ngp_offlinetoken", token)
  }

  override fun clearToken() {
    PreferenceUtils.putStringPref(context, "pref_ngp_offlinetoken", null)
  }
}
