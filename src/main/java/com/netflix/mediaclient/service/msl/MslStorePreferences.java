/*
 * Persists three MSL store strings in app preferences, one preference key per getter and setter
 * pair, and returns null as the default when a key is unset. Going by the code, getUserId and
 * setUserId hold nf_msl_store_json, getName and setName hold the ECC store, and getConnectedSsid
 * and setConnectedSsid hold the RSA store. Each setter overwrites the previous value.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;

import com.netflix.mediaclient.util.PreferenceUtils;

final class MslStorePreferences implements com.netflix.msl.client.c.SessionInfo {
   private final Context context;

   MslStorePreferences(Context context) {
      this.context = context;
   }

   @Override
   public String getUserId() {
      return PreferenceUtils.getStringPref(this.context, "nf_msl_store_json", (String)null);
   }

   @Override
   public void setUserId(String newMslStore) {
      PreferenceUtils.putStringPref(this.context, "nf_msl_store_json", newMslStore);
   }

   @Override
   public String getName() {
      return PreferenceUtils.getStringPref(this.context, "nf_msl_ecc_store_json", (String)null);
   }

   @Override
   public void setName(String newEccStore) {
      PreferenceUtils.putStringPref(this.context, "nf_msl_ecc_store_json", newEccStore);
   }

   @Override
   public String getConnectedSsid() {
      return PreferenceUtils.getStringPref(this.context, "nf_msl_rsa_store_json", (String)null);
   }

   @Override
   public void setConnectedSsid(String newRsaStore) {
      PreferenceUtils.putStringPref(this.context, "nf_msl_rsa_store_json", newRsaStore);
   }
}
