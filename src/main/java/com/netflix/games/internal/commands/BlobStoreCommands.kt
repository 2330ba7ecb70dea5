/*
 * Clears the cloud-save blob store's local cache on request and then announces completion with a
 * broadcast.
 */
package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveBlobStore

object BlobStoreCommands : CommandGroup("nf_BlobStoreCommands") {
    override fun intentFilters(): List<IntentFilter> = listOf(
        IntentFilter("com.netflix.games.BLOB_STORE_CLEAR_CACHE")
    )

    /**
     * The intent's action and extras are ignored, so every intent passed here clears the cache.
     */
    override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) {
        // The cast throws if the blob store API has a different implementation.
        val blobStoreApi = NetflixGames.getInstance().getBlobStoreApi() as CloudSaveBlobStore
        blobStoreApi.clearCache()
        Log.info(logTag(), "Sending broadcast BLOB_STORE_CLEAR_CACHE_COMPLETE")
        // The broadcast is sent only after clearCache returns.
        context.sendBroadcast(Intent("com.netflix.games.BLOB_STORE_CLEAR_CACHE_COMPLETE"))
    }
}
