package com.netflix.mediaclient.service

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.allocation.SyntheticAllocationFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Readiness does not wait for the allocation. The work is launched on the IO dispatcher, and
 * initCompleted(OK) runs at once.
 */
class SyntheticAllocationAgent(context: PlatformClientContext,
                    agentNames: List<String>,
                    clLogger: ClLogger) : ServiceAgent(context, agentNames, clLogger) {
    override val agentName = "SyntheticAllocationAgent"

    override fun doInit() {
        launch(Dispatchers.IO) {
            try {
                Log.d(TAG, "Performing synthetic allocation")
                SyntheticAllocationFetcher(context.getAndroidContext(), getGraphQLClient()).fetchAllocations()
            } catch (e: Exception) {
                Log.e(TAG, e, "Synthetic allocation failed")
            }
        }
        initCompleted(CommonStatus.OK)
    }

    companion object {
        private const val TAG = "nf_synthetic_allocation"
    }
}
