package com.netflix.msl.client;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.netflix.mediaclient.reflect.ReflectionCache;
import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.msl.client.setup.MslClientConfig;
import com.netflix.msl.client.setup.MslClientDependencies;

import java.lang.reflect.Constructor;

public final class MslClientFactory {
  /**
   * Builds the client reflectively. Any failure, checked or not, leaves through sneakyThrow
   * unwrapped, even when it is not in the throws list.
   */
  public static MslClient create(MslClientConfig config, MslClientDependencies dependencies) throws MslCryptoException, MslEntityAuthException, EsnMigrationFailedNoNetworkException, KeyRequestFailedException, RestoreKeyFailedException {
    try {
      try {
        // Slot order must match the constructor's parameter types: config first, then
        // dependencies.
        Object[] args = new Object[2];
        args[1] = dependencies;
        args[0] = config;
        // The client implementation's constructor is resolved reflectively and cached by id
        Object cached = ReflectionCache.lookup(1228985440);
        return (MslClient) ((Constructor) (cached == null
            ? ReflectionCache.resolve((char) (ViewConfiguration.getJumpTapTimeout() >> 16), 31 - android.os.Process.getGidForName(""), 39 - TextUtils.indexOf("", "", 0, 0), 1960659734, false, null, new Class[]{MslClientConfig.class, MslClientDependencies.class})
            : cached)).newInstance(args);
      } catch (Throwable e) {
        // newInstance wraps constructor failures; rethrowing the cause surfaces the constructor's
        // own exception. A throwable with no cause is rethrown as is.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * The cast to T is erased, so a checked throwable passes without a declaration. The return type
   * lets callers write "throw sneakyThrow(...)".
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
