/*
 * Returns a player configuration as text, fetched over the network when connectivity allows and
 * otherwise read back through PreferenceUtils. getOrFetch chooses the path. A successful fetch
 * stores both the config and the JSON of its request context under two keys built from targetRaw,
 * and a thrown fetch failure falls back to the cached read. A cached config is returned only when
 * its stored context equals the requested one, so each targetRaw holds one context at a time and a
 * newer fetch overwrites it. Failures are logged and turn into null or a cache read, while
 * cancellation is rethrown.
 */
package com.netflix.mediaclient.service.config

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.request.PlayerConfigRequest
import kotlin.coroutines.cancellation.CancellationException

/**
 * Helper class that manages caching and retrieval of player configuration data.
 */
internal class PlayerConfigCache(
    private val context: Context,
    private val proxy: GraphQlClient,
) {

    /**
     * Gets player configuration from the network when it is available,
     * otherwise returns the cached value if the stored context matches.
     */
    internal suspend fun getOrFetch(
        targetRaw: String,
        requestContext: Map<String, String>,
    ): String? {
        // Offline calls never touch the network. Online calls read the cache only when the fetch
        // throws.
        return if (ConnectivityUtils.isNetworkUsable(context)) {
            // Fetch from network while it is reachable
            fetchFromNetwork(targetRaw, requestContext)
        } else {
            // Try to get cached value
            readCachedConfig(targetRaw, requestContext)
        }
    }

    private suspend fun fetchFromNetwork(
        targetRaw: String,
        requestContext: Map<String, String>,
    ): String? {
        return try {
            // Execute network call using GraphQL client
            val options = PlayerConfigRequest(requestContext, proxy)
            val playerConfig = options.execute()

            // A null fetch result is returned as null without consulting the cache, and nothing is
            // stored.
            if (playerConfig != null) {
                try {
                    // For targetRaw "p1" the keys are "ngpExperimentationPlayerConfig_p1" and
                    // "ngpExperimentationPlayerConfig_p1_context". These must match the keys that
                    // readCachedConfig builds.
                    val cacheKey = "ngpExperimentationPlayerConfig_$targetRaw"
                    val contextKey = "ngpExperimentationPlayerConfig_${targetRaw}_context"

                    // The context is saved as JSON so that readCachedConfig can parse it back into
                    // a map and compare it with a later request.
                    val requestContextJson = JsonUtils.getGson().toJson(requestContext)

                    PreferenceUtils.putString(
                        context,
                        cacheKey,
                        playerConfig,
                    )

                    PreferenceUtils.putString(
                        context,
                        contextKey,
                        requestContextJson,
                    )

                    Log.d(
                        "nf_exp_player_config_cache",
                        "Stored config for profile: $targetRaw, context: $requestContext",
                    )
                } catch (e: Exception) {
                    // A failed write is only logged, and the fetched config is still returned to
                    // the caller.
                    Log.e(
                        "nf_exp_player_config_cache",
                        "Failed to store config for profile: $targetRaw",
                        e,
                    )
                }
            }

            playerConfig
        } catch (e: Throwable) {
            // Cancellation is rethrown so that a cancelled coroutine stops, instead of being
            // treated as a network failure and answered from the cache.
            if (e is CancellationException) throw e
            // Any other failure in the fetch or the request setup sends the call to the cache.
            Log.e(
                "nf_exp_player_config_cache",
                "Failed to fetch config from network for profile: $targetRaw",
                e,
            )

            // Fallback to cache on network failure
            readCachedConfig(targetRaw, requestContext)
        }
    }

    private fun readCachedConfig(
        targetRaw: String,
        requestContext: Map<String, String>,
    ): String? {
        return try {
            val cacheKey = "ngpExperimentationPlayerConfig_$targetRaw"
            val contextKey = "ngpExperimentationPlayerConfig_${targetRaw}_context"

            // Read cached options
            val cachedOptionsJson = PreferenceUtils.getString(
                context,
                contextKey,
                null,
            )

            // A missing stored context means this targetRaw has nothing usable cached, so the
            // result is null.
            if (cachedOptionsJson != null) {
                // Parse cached options
                val cachedContext = try {
                    // The TypeToken supplies the generic Map type to Gson. A null parse result
                    // becomes an empty map.
                    JsonUtils.getGson().fromJson<Map<String, String>>(
                        cachedOptionsJson,
                        object : TypeToken<Map<String, String>>() {}.type,
                    ) ?: emptyMap()
                } catch (e: Exception) {
                    // Because an unreadable stored context counts as empty, it can match only an
                    // empty requestContext.
                    Log.w("nf_exp_player_config_cache", "Failed to parse stored context, treating as empty", e)
                    emptyMap()
                }

                // Only return cached value if options match
                if (cachedContext == requestContext) {
                    // Map equality ignores key order, so {a=1, b=2} matches {b=2, a=1}. This still
                    // yields null if no config was stored under the key.
                    PreferenceUtils.getString(
                        context,
                        cacheKey,
                        null,
                    )
                } else {
                    Log.d(
                        "nf_exp_player_config_cache",
                        "Context mismatch for profile: $targetRaw. " +
                                "Stored: $cachedContext, Requested: $requestContext",
                    )
                    null
                }
            } else {
                Log.d(
                    "nf_exp_player_config_cache",
                    "No cached context found for profile: $targetRaw",
                )
                null
            }
        } catch (e: Exception) {
            Log.e(
                "nf_exp_player_config_cache",
                "Failed to load cached config for profile: $targetRaw",
                e,
            )
            // Any exception while reading the preferences turns into a cache miss.
            null
        }
    }

    companion object
}
