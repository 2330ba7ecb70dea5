/*
 * Answers the MSL client's configuration queries. User and profile identity come from UserAgent,
 * endpoints from MslEndpoints, and persisted session stores from MslStorePreferences. Crypto comes
 * from DeviceAuthCryptoAdapter wrappers around device crypto providers. The constructor registers
 * the default provider. getCryptoProvider creates any other supported type on first request and
 * caches it under a lock. Errors go to both the crash reporter and the exception logger. reset
 * sets a preference that forces ESN migration on the next start, then either kills the app or
 * reports the error, depending on visibility.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;

import com.netflix.games.performance.crashreporting.CrashReporterProvider;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.AppVisibility;
import com.netflix.mediaclient.service.common.ServiceAgentProvider;
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorReporter;
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoProviderFactory;
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoProviderType;
import com.netflix.mediaclient.service.deviceauth.crypto.DeviceCryptoProvider;
import com.netflix.mediaclient.service.error.type.ErrorType;
import com.netflix.mediaclient.service.logging.ExceptionLogger;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.AppProcessUtils;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.Utilities;
import com.netflix.msl.a.DrmKeyRequestData;
import com.netflix.msl.client.c.ClientConfig;
import com.netflix.msl.client.c.CryptoProvider;
import com.netflix.msl.client.c.EndpointProvider;
import com.netflix.msl.client.c.SessionInfo;
import com.netflix.msl.client.error.KeyRequestFailedException;

import java.util.HashMap;
import java.util.Map;

public final class MslClientServiceProviderImpl implements ClientConfig {
   private final Context context;
   private final UserAgent userAgent;
   /**
    * May be null; reset treats null the same as being in the foreground.
    */
   private final AppVisibility appLifecycle;
   private final CryptoErrorReporter deviceAuth;
   private final MslEndpoints endpoints;
   private final MslStorePreferences metricsStore;
   /**
    * Adapter for the factory's default provider, built once and also stored in cryptoProviders.
    */
   private final DeviceAuthCryptoAdapter cryptoProvider;
   /**
    * Adapters keyed by their getName(), which is the crypto type name. The constructor writes it,
    * and after that it is only touched inside the synchronized getCryptoProvider.
    */
   private final Map<String, DeviceAuthCryptoAdapter> cryptoProviders = new HashMap();

   public MslClientServiceProviderImpl(Context context, UserAgent ua, ServiceAgentProvider agent, CryptoErrorReporter da, AppVisibility appLifecycle) {
      this.userAgent = ua;
      this.context = context;
      this.deviceAuth = da;
      this.appLifecycle = appLifecycle;
      this.metricsStore = new MslStorePreferences(this.context);
      this.cryptoProvider = new DeviceAuthCryptoAdapter(CryptoProviderFactory.getDefaultProvider());
      // Seeding the cache means a later lookup by the default type's name returns this same
      // adapter instead of creating a second one.
      this.cryptoProviders.put(this.cryptoProvider.getName(), this.cryptoProvider);
      this.endpoints = new MslEndpoints(agent);
   }

   @Override
   public String getName() {
      return this.userAgent.getMSLUserCredentialRegistry().getUserId();
   }

   @Override
   public String getIdentity() {
      return this.userAgent.getCurrentProfileGuid();
   }

   @Override
   public void invalidate() {
      this.userAgent.requestMslLogout();
   }

   @Override
   public void reset() {
      // The flag is written before either branch, so migration is requested on the next start
      // whether the app is killed now or only logs the error.
      PreferenceUtils.putBooleanPref(this.context, "nf_drm_force_esn_migration", true);
      // Killing the app happens only when it is known to be in the background. A null lifecycle or
      // a foreground app falls through to reporting MSL_WEA_ESN_MIGRATION_NEEDED instead.
      if(this.appLifecycle != null && !this.appLifecycle.isInForeground()) {
         Log.d("nf_msl_MslClientServiceProviderImp", "ESN migration:: our app is in background, kill it and execute ESN migration on next app start.");
         AppProcessUtils.killApp(this.context);
      } else {
         Log.d("nf_msl_MslClientServiceProviderImp", "ESN migration:: our app is in foreground, log error");
         this.deviceAuth.handleError(ErrorType.msl, StatusCode.MSL_WEA_ESN_MIGRATION_NEEDED, (String)null);
      }
   }

   @Override
   public String getDeviceId() {
      // Reads the stored current profile id, passing null as the default for when it was never
      // set.
      return PreferenceUtils.getStringPref(this.context, "useragent_current_profile_id", (String)null);
   }

   @Override
   public DrmKeyRequestData getKeyRequestData() throws KeyRequestFailedException {
      // Fetches the key request from the factory's default provider at call time, not through the
      // cached adapter.
      return CryptoProviderFactory.getDefaultProvider().getKeyRequest();
   }

   @Override
   public synchronized CryptoProvider getCryptoProvider(String cryptoProviderName) {
      // Maps the name to a known type. An unknown name yields null, and null is then returned to
      // the caller.
      CryptoProviderType cryptoProviderWrapper = CryptoProviderType.fromName(cryptoProviderName);
      DeviceAuthCryptoAdapter cryptoProvider = null;
      if(cryptoProviderWrapper == null) {
         Log.e("nf_msl_MslClientServiceProviderImp", (new StringBuilder()).append("getCryptoManagerProvider:: crypto provider ").append(cryptoProviderName).append(" not supported!").toString());
         return cryptoProvider;
      } else {
         cryptoProvider = this.cryptoProviders.get(cryptoProviderName);
         DeviceCryptoProvider deviceAuth;
         if(cryptoProvider == null) {
            Log.d("nf_msl_MslClientServiceProviderImp", (new StringBuilder()).append("getCryptoManagerProvider:: crypto provider ").append(cryptoProviderName).append(" supported, but need to create it first!").toString());
            // On a cache miss, asks the factory for a new provider. If creation fails, a null is
            // logged and returned, and nothing is cached, so the next call tries again.
            deviceAuth = CryptoProviderFactory.createProvider(cryptoProviderWrapper);
            if(deviceAuth != null) {
               Log.d("nf_msl_MslClientServiceProviderImp", (new StringBuilder()).append("getCryptoManagerProvider:: crypto provider ").append(cryptoProviderName).append(" supported and created!").toString());
               cryptoProvider = new DeviceAuthCryptoAdapter(deviceAuth);
               this.cryptoProviders.put(cryptoProvider.getName(), cryptoProvider);
            } else {
               Log.e("nf_msl_MslClientServiceProviderImp", (new StringBuilder()).append("getCryptoManagerProvider:: crypto provider ").append(cryptoProviderName).append(" supported, but unable to create!").toString());
            }
         } else {
            Log.d("nf_msl_MslClientServiceProviderImp", (new StringBuilder()).append("getCryptoManagerProvider:: crypto provider ").append(cryptoProviderName).append(" cached!").toString());
         }

         return cryptoProvider;
      }
   }

   @Override
   public CryptoProvider getDefaultCryptoProvider() {
      return this.cryptoProvider;
   }

   @Override
   public EndpointProvider getEndpointProvider() {
      return this.endpoints;
   }

   @Override
   public SessionInfo getSessionInfo() {
      return this.metricsStore;
   }

   @Override
   public void setDeviceId(String msg) {
      // Passes the string to Utilities.displayMessage with the app context; nothing is stored.
      Utilities.displayMessage(this.context, msg);
   }

   @Override
   public void reportError(String message, Throwable error, Map<String, String> expectedData) {
      // Builds the message, for example "key fail" with {a=b}, as "key fail,
      // additionalData={a=b}". With null data it ends at "additionalData=".
      StringBuilder msg = (new StringBuilder()).append(message).append(", additionalData=");
      if(expectedData != null) {
         msg.append(expectedData);
      }

      // Wraps the original error as the cause, so both sinks keep its stack trace beneath the
      // added message.
      Throwable errorMsg = new Throwable(msg.toString(), error);
      CrashReporterProvider.getCrashReporter().logHandledException(errorMsg);
      ExceptionLogger.logException(errorMsg);
   }

   @Override
   public String getSchemeIdentity(String input) {
      // Returns the input unchanged.
      return input;
   }
}
