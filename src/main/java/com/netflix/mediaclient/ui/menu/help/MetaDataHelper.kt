/*
 * Builds three metadata entries describing the device: active network transport, free internal
 * storage and total internal storage. Sizes are formatted to two decimals with a GB suffix, and
 * the list is wrapped in an Optional.
 */
package com.netflix.mediaclient.ui.menu.help

import android.content.Context
import android.net.NetworkCapabilities

import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerSupportUrlMetadata as alertSender
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthSupportMetadataKey as setImp

import java.util.Locale

/**
 * Packages device metadata as a list of entries.
 */
object MetaDataHelper {
    /**
     * Generate a list of [alertSender] containing network type and internal storage info
     */
    fun create(context: Context): Optional<List<alertSender>> {
        val netInfo = ConnectivityUtils.getActiveCapabilities(context)
        val freeStorage = StorageHelper.getFreeInternalStorageInGB()
        val totalStorage = StorageHelper.getTotalInternalStorageInGB()
        // Locale.US keeps '.' as the decimal separator, so 12.345 becomes "12.35" even where the
        // device locale would write "12,35".
        val freeStorageStr = String.format(Locale.US,"%.2f",  freeStorage)
        val totalStorageStr = String.format(Locale.US,"%.2f",  totalStorage)
        // Wi-Fi is tested first, so a network reporting both transports is labeled WIFI; null
        // capabilities fall through to UNKNOWN.
        val networkType = when {
            netInfo?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> "WIFI"
            netInfo?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> "CELLULAR"
            else -> "UNKNOWN"
        }

        // The list literal is never null, so the Optional is always present.
        return Optional.presentIfNotNull(
            listOf(
                alertSender(setImp.NETWORK_TYPE, networkType),
                alertSender(setImp.FREE_SPACE, "$freeStorageStr GB"),
                alertSender(setImp.TOTAL_SPACE, "$totalStorageStr GB")
            )
        )
    }
}
