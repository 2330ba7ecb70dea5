package com.netflix.mediaclient.service.msl;

import com.netflix.mediaclient.service.deviceauth.crypto.DeviceCryptoProvider;
import com.netflix.msl.a.equals;
import com.netflix.msl.client.c.set;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.msl.diff;
import com.netflix.msl.getMetric;

/**
 * Forwards each crypto call to one DeviceCryptoProvider unchanged and adds no checks of its own.
 */
final class DeviceAuthCryptoAdapter implements set {
   private final DeviceCryptoProvider deviceAuth;

   DeviceAuthCryptoAdapter(DeviceCryptoProvider deviceAuth) {
      this.deviceAuth = deviceAuth;
   }

   @Override
   public String getMetric() {
      // This name is also the cache key in MslClientServiceProviderImpl, so it must equal the name
      // callers pass to look the provider up.
      return this.deviceAuth.getCryptoType().name();
   }

   @Override
   public byte[] diff(getMetric scheme, diff params, byte[] ciphertext) {
      return this.deviceAuth.decrypt(scheme, params, ciphertext);
   }

   @Override
   public boolean set(getMetric scheme, diff params, byte[] data, byte[] signature) {
      return this.deviceAuth.verify(scheme, params, data, signature);
   }

   @Override
   public byte[] putMetric(getMetric scheme, diff params, byte[] plaintext, byte[] etVersionIv) {
      return this.deviceAuth.encrypt(scheme, params, plaintext, etVersionIv);
   }

   @Override
   public byte[] diff(getMetric scheme, diff params, byte[] data, byte[] signature) {
      return this.deviceAuth.sign(scheme, params, data, signature);
   }

   /**
    * A failure reaches the caller as ProvideKeyResponseFailedException. Nothing is caught here.
    */
   @Override
   public getMetric set(equals keyRequestData, byte[] keyResponseData) throws ProvideKeyResponseFailedException {
      return this.deviceAuth.provideKeyResponse(keyRequestData, keyResponseData);
   }

   @Override
   public getMetric getMetric(diff ctx) throws RestoreKeyFailedException {
      return this.deviceAuth.restoreKeys(ctx);
   }

   @Override
   public void set(getMetric keyRequest) {
      this.deviceAuth.releaseKeys(keyRequest);
   }
}
