/*
 * Adapts a DeviceCryptoProvider to the MSL client's CryptoProvider interface by forwarding each
 * call, with its arguments unchanged, to the wrapped provider. The sign, verify, encrypt and
 * decrypt calls pass their session and key set through as given. Checked exceptions from
 * provideKeyResponse and restoreKeys come straight from the wrapped provider.
 */
package com.netflix.mediaclient.service.msl;

import com.netflix.mediaclient.service.deviceauth.crypto.DeviceCryptoProvider;
import com.netflix.msl.a.DrmKeyRequestData;
import com.netflix.msl.client.c.CryptoProvider;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.msl.KeySetId;
import com.netflix.msl.CryptoSession;

final class DeviceAuthCryptoAdapter implements CryptoProvider {
   /**
    * The one object that does the actual work; this adapter keeps no state of its own.
    */
   private final DeviceCryptoProvider deviceAuth;

   DeviceAuthCryptoAdapter(DeviceCryptoProvider deviceAuth) {
      this.deviceAuth = deviceAuth;
   }

   @Override
   public String getName() {
      // Returns the enum name of the provider's crypto type, and MslClientServiceProviderImpl uses
      // this value as the key of its adapter cache.
      return this.deviceAuth.getCryptoType().name();
   }

   @Override
   public byte[] sign(CryptoSession scheme, KeySetId params, byte[] ciphertext) {
      return this.deviceAuth.sign(scheme, params, ciphertext);
   }

   @Override
   public boolean verify(CryptoSession scheme, KeySetId params, byte[] data, byte[] signature) {
      return this.deviceAuth.verify(scheme, params, data, signature);
   }

   @Override
   public byte[] encrypt(CryptoSession scheme, KeySetId params, byte[] plaintext, byte[] etVersionIv) {
      return this.deviceAuth.encrypt(scheme, params, plaintext, etVersionIv);
   }

   @Override
   public byte[] decrypt(CryptoSession scheme, KeySetId params, byte[] data, byte[] signature) {
      return this.deviceAuth.decrypt(scheme, params, data, signature);
   }

   @Override
   public CryptoSession provideKeyResponse(DrmKeyRequestData keyRequestData, byte[] keyResponseData) throws ProvideKeyResponseFailedException {
      return this.deviceAuth.provideKeyResponse(keyRequestData, keyResponseData);
   }

   @Override
   public CryptoSession restoreKeys(KeySetId ctx) throws RestoreKeyFailedException {
      return this.deviceAuth.restoreKeys(ctx);
   }

   @Override
   public void release(CryptoSession keyRequest) {
      // The interface's release maps onto the provider's releaseKeys, the only call here whose
      // name differs.
      this.deviceAuth.releaseKeys(keyRequest);
   }
}
