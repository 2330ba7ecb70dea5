/*
 * Sends one synthetic-allocation mutation that reports the app version, OS version, SDK version
 * and an install/update classification, then passes any returned allocations to onResult.
 * fetchAllocations runs on Dispatchers.IO and builds the input, calling classifyUpdate along the
 * way. classifyUpdate reads the install time, the current update time and the previously stored
 * update time through injectable lambdas, then stores the current time for the next call. Every
 * exception, including a response with errors, is logged and swallowed, so callers never see a
 * failure.
 */
package com.netflix.nfgsdk.internal.allocation

import android.content.Context
import android.os.Build
import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.AppInfo as AppInfoUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.SyntheticAllocationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkError as AppUpdateClassification
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticAllocationPayload as SyntheticAllocationInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles fetching of what synthetic allocations an account is in and forwarding those results
 * to [onResult].
 *
 * @param client Client used to send the allocation mutation.
 * @param onResult Receives the fetched allocations; by default they are reported through
 *   [TestAllocationReporter].
 */
class SyntheticAllocationFetcher internal constructor(
    private val context: Context,
    private val client: GraphQlClient,
    private val onResult: (List<SyntheticAllocationMutation.AllocateSyntheticTest>) -> Unit = {
        TestAllocationReporter.report(it)
    },
    private val installTime: () -> Long = {
        AppInfoUtils.getFirstInstallTime(context)
    },
    private val currentUpdate: () -> Long = {
        AppInfoUtils.getLastUpdateTime(context)
    },
    private val lastUpdate: () -> Long = {
        PreferenceUtils.getLong(context, LAST_APP_UPDATE_TIME_KEY, 0L)
    }
) {

  // The mutation input is built and the preference write in classifyUpdate happens on the IO
  // dispatcher, so callers can invoke this from the main thread.
  suspend fun fetchAllocations() = withContext(Dispatchers.IO) {
    try {
      Log.d(TAG, "Starting synthetic allocation.")
      // dataAssertNoErrors throws when the response carries errors, which sends control to the
      // catch. A null allocation list skips onResult, while an empty list still calls it.
      client.execute(
          SyntheticAllocationMutation(
              SyntheticAllocationInput(
                  appVersion = Optional.Present(AppInfoUtils.getVersionName(context)),
                  appVersionState = Optional.Present(classifyUpdate()),
                  osVersion = Optional.Present(Build.VERSION.RELEASE),
                  sdkVersion = Optional.Present(AppInfoUtils.getSdkVersion())
              )
          )
      ).dataAssertNoErrors.allocateSyntheticTests?.let { onResult(it) }

      Log.d(TAG, "Synthetic Allocations Fetch - End")
    } catch (ex: Throwable) {
      // Failures from the network, response errors or onResult itself end here and are not
      // rethrown.
      Log.e(TAG, "Failed to fetch Synthetic Allocations.", ex)
    }
  }

  // Examples: install 1000, update 1000, stored 0 gives NEW_INSTALL. Stored 1000, update 2000
  // gives APP_UPDATED. Stored 2000, update 2000 gives NORMAL. Stored 0 with update 2000 differing
  // from install gives APP_UPDATED.
  private fun classifyUpdate(): AppUpdateClassification {
    val installedAt = installTime()
    val updatedAt = currentUpdate()
    // This value is read before the write below, so the comparison uses the value saved by the
    // previous call. It defaults to 0 when nothing is stored.
    val recordedUpdate = lastUpdate()
    // Remember the current update time so the next run can compare against it.
    PreferenceUtils.putLong(context, LAST_APP_UPDATE_TIME_KEY, updatedAt)

    // Branch order matters, because a fresh install with stored 0 would also satisfy updatedAt >
    // recordedUpdate.
    return when {
      updatedAt == installedAt && recordedUpdate <= 0 -> AppUpdateClassification.NEW_INSTALL
      updatedAt > recordedUpdate -> AppUpdateClassification.APP_UPDATED
      else -> AppUpdateClassification.NORMAL
    }
  }

  companion object {
    private const val TAG = "DoSyntheticAllocation"
    /**
     * The same key is used by the default lastUpdate reader and by the write in classifyUpdate.
     */
    private const val LAST_APP_UPDATE_TIME_KEY = "last_app_update_time"
  }
}
