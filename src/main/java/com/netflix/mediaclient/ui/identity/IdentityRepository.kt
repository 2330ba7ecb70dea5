package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.HandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/**
 * What the handle screen's view model asks of the platform: the profiles, the handle checks and
 * saves, the suggested handles and whether the suggest tooltip is still to be shown.
 */
interface IdentityRepository {
    fun getProfilesList(
        callback: (status: Status, profilesList: List<UserProfile>, activeProfile: UserProfile?) -> Unit
    )

    suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result

    suspend fun setHandle(handle: String): SetHandleRequest.Result

    suspend fun fetchSuggestedHandle(): HandleRequest.FetchResult

    suspend fun usePrefetchedSuggestedHandle(): HandleRequest.FetchResult

    fun shouldShowSuggestHandleTooltip(): Boolean

    fun suggestHandleTooltipShown()
}
