package com.netflix.mediaclient.service.msl;

import android.content.Context;

import com.netflix.mediaclient.util.PreferenceUtils;

/**
 * Keeps three MSL store JSON strings in preferences under separate keys: general, ECC and RSA.
 * Every getter returns null until its setter has stored a value.
 */
final class MslStorePreferences implements com.netflix.msl.client.c.diff {
   private final Context context;

   MslStorePreferences(Context context) {
      this.context = context;
   }

   @Override
   public String getMetric() {
      return PreferenceUtils.getStringPref(this.context, "nf_msl_store_json", (String)null);
   }

   @Override
   public void set(String newMslStore) {
      PreferenceUtils.putStringPref(this.context, "nf_msl_store_json", newMslStore);
   }

   @Override
   public String CompositeMetrics() {
      return PreferenceUtils.getStringPref(this.context, "nf_msl_ecc_store_json", (String)null);
   }

   @Override
   public void diff(String newEccStore) {
      PreferenceUtils.putStringPref(this.context, "nf_msl_ecc_store_json", newEccStore);
   }

   @Override
   public String diff() {
      return PreferenceUtils.getStringPref(this.context, "nf_msl_rsa_store_json", (String)null);
   }

   @Override
   public void CompositeMetrics(String newRsaStore) {
      PreferenceUtils.putStringPref(this.context, "nf_msl_rsa_store_json", newRsaStore);
   }
}
