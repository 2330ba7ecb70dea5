package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.handle.AutoHandleResponse

/**
 * fetchHandle and saveHandle suspend, so callers must run them inside a coroutine.
 */
interface AutoHandleAgent {

    fun clearHandles()

    suspend fun fetchHandle(): AutoHandleResponse

    suspend fun saveHandle(): AutoHandleResponse

    fun onHandleResult(result: SetHandleRequest.Result)
}
