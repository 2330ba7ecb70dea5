/*
 * Runs when a 204055 error arrives: it checks whether the store holds a master token and a crypto
 * context for that token, measures free space on the device data directory, and reports all three
 * as strings with a fixed message through the config's reportError.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.b.ErrorHeader;
import com.netflix.msl.client.ClientContext;

import android.os.Environment;
import android.os.StatFs;

import com.netflix.msl.g.MasterToken;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

final class EntityAuthRateLimitErrorAction extends ErrorActionBase {
    static int errorCode = 204055;

    EntityAuthRateLimitErrorAction(ErrorHeader error, ClientContext client) {
        super(error, client);
    }

    @Override
    final int getErrorCode() {
        return errorCode;
    }

    @Override
    public final void run() {
        // Query if there are crypto context and is there a master token.
        boolean masterTokenExist = false;
        boolean cryptoContextExists = false;
        MasterToken masterToken = client.getStore().getMasterToken();

        if (masterToken != null) {
            masterTokenExist = true;
            // The crypto context is looked up only when a master token exists, so
            // cryptoContextExists stays false without one.
            if (client.getStore().getCryptoContext(masterToken) != null) cryptoContextExists = true;
        }

        // Query free space on file system.
        File dataDirectoryLocation = Environment.getDataDirectory();
        StatFs dataDirectory = new StatFs(dataDirectoryLocation.getAbsolutePath());
        // Free bytes are available blocks times block size, e.g. 1000 blocks of 4096 bytes give
        // 4096000.
        long availableFilesystem = dataDirectory.getAvailableBlocksLong() * dataDirectory.getBlockSizeLong();

        // The map where all the extra information will be stored.
        Map<String, String> errorData = new HashMap<String, String>();
        errorData.put("masterTokenExist", String.valueOf(masterTokenExist));
        errorData.put("cryptoContextExists", String.valueOf(cryptoContextExists));
        errorData.put("availableFileSystem", String.valueOf(availableFilesystem));

        String message = "MSL error 204055: Entity auth rate limit tripped.";
        // The second argument is null; the map carries the diagnostics.
        client.getConfig().reportError(message, null, errorData);
    }
}
