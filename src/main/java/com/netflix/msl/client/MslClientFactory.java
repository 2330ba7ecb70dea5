package com.netflix.msl.client;

import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.client.c.ClientConfig;
import com.netflix.msl.client.c.DeviceConfig;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;

public final class MslClientFactory {
  /**
   * Builds the client of the MSL library (here its pass-through stand-in) for the device and the
   * client configuration.
   */
  public static MslClient create(DeviceConfig config, ClientConfig dependencies) throws MslCryptoException, MslEntityAuthException, EsnMigrationFailedNoNetworkException, KeyRequestFailedException, RestoreKeyFailedException {
    return new PassThroughMslClient(config, dependencies);
  }
}
