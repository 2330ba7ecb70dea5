package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.HandleRequest.FetchResult as AutoHandleResponse

/**
 * getPrefetchedHandle and fetchHandle suspend, so callers must run them inside a coroutine.
 */
interface AutoHandleAgent {

    fun suggestHandleTooltipShown()

    suspend fun fetchHandle(): AutoHandleResponse

    suspend fun getPrefetchedHandle(): AutoHandleResponse

    fun onHandleSet(result: SetHandleRequest.Result)
}
