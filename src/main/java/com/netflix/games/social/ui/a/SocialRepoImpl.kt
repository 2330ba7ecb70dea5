package com.netflix.games.social.ui.a

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.notification.NotificationItem
import com.netflix.games.social.ui.SocialDataSource
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.SocialAction
import com.netflix.games.social.ui.models.SocialItem
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope as DropdownAction
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart
import com.netflix.nfgsdk.internal.autologin.request.CreateAutoLoginTokenRequest as WebViewLoginTokenRequest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class SocialRepoImpl(
    private val dataSource: SocialDataSource,
    private val sdkConfigAgent: SdkConfigAgent,
    private val userAgent: UserAgent
) : SocialRepo {
    /**
     * Null means not loaded yet. A null result from the config is stored as null too, so the next
     * call fetches again.
     */
    private var cachedCount: Int? = null

    // The count is fetched from the SDK config once and cached after that.
    override suspend fun loadCount(): Int? {
        // Read into a local so the null check smart-casts; a mutable property cannot be
        // smart-cast.
        val current = cachedCount
        if (current != null) {
            return current
        }
        // Null when either the config or its count is null.
        val count = sdkConfigAgent.fetchConfig()?.count()
        cachedCount = count
        return count
    }

    override suspend fun sendAction(action: SocialAction): NetflixResult<SocialOperationResult> {
        return dataSource.sendAction(action)
    }

    override suspend fun createAutoLoginToken(): WebViewLoginTokenRequest.Result {
        val request = WebViewLoginTokenRequest(
            userAgent,
            DropdownAction.WEBVIEW_MOBILE_GAME
        )
        val response = request.createAutoLoginToken()
        Log.d(TAG, "createWebViewAutoLoginToken  Response $response")
        return response
    }

    override fun currentProfile(): UserProfile {
        return userAgent.currentProfile
    }

    override suspend fun sendFriendRequest(id: String): NetflixResult<SocialOperationResult> {
        return dataSource.sendFriendRequest(id)
    }

    override suspend fun acceptFriendRequest(id: String): NetflixResult<SocialOperationResult> {
        return dataSource.acceptFriendRequest(id)
    }

    override suspend fun rejectFriendRequest(id: String): NetflixResult<SocialOperationResult> {
        return dataSource.rejectFriendRequest(id)
    }

    override suspend fun removeFriend(id: String): NetflixResult<SocialOperationResult> {
        return dataSource.removeFriend(id)
    }

    override suspend fun blockUser(id: String): NetflixResult<SocialOperationResult> {
        return dataSource.blockUser(id)
    }

    override suspend fun unblockUser(id: String): NetflixResult<SocialOperationResult> {
        return dataSource.unblockUser(id)
    }

    override suspend fun getSocialItem(id: String): NetflixResult<SocialItem> {
        return dataSource.getSocialItem(id)
    }

    override fun currentVisibility(): OnlineVisibilitySetting {
        return OnlineVisibilitySetting.fromSetting(dataSource.currentSetting())
    }

    override suspend fun loadVisibility(): NetflixResult<OnlineVisibilitySetting> {
        val result = dataSource.fetchVisibility()
        // Missing data, or data that fromSetting cannot map, falls through to the error branch
        // below.
        val data = result.data
        if (data != null) {
            val visibility = OnlineVisibilitySetting.fromSetting(data)
            if (visibility != null) {
                val withData = NetflixResult.withData(visibility)
                if (withData != null) {
                    return withData
                }
            }
        }
        val error = result.error
        return if (error != null) {
            NetflixResult.withError(error)
        } else {
            // When the result carries neither usable data nor an error, -1 is returned as the
            // error code, so callers always get either data or an error.
            NetflixResult.withError(-1)
        }
    }

    override suspend fun setVisibility(setting: OnlineVisibilitySetting): NetflixResult<SocialOperationResult> {
        // The when is exhaustive over the enum, so adding a setting fails to compile until it gets
        // a mapping here.
        val mapped = when (setting) {
            OnlineVisibilitySetting.ONLY_YOU -> SocialRemoveFriendStart.YOU
            OnlineVisibilitySetting.ONLY_FRIENDS -> SocialRemoveFriendStart.FRIENDS
        }
        return dataSource.setVisibility(mapped)
    }

    override suspend fun loadItems(): NetflixResult<List<SocialItem>> {
        return dataSource.loadItems()
    }

    override suspend fun syncItems(): NetflixResult<List<SocialItem>> {
        return dataSource.syncItems()
    }

    override suspend fun getItems(): NetflixResult<List<SocialItem>> {
        return dataSource.getItems()
    }

    override suspend fun getItemsByName(id: String): NetflixResult<SocialItem> {
        return dataSource.findSocialItem(id)
    }

    override fun getSourceName(): String {
        return dataSource.getSourceName()
    }

    override suspend fun refreshItems(): NetflixResult<List<SocialItem>> {
        return dataSource.refreshItems()
    }

    override fun observeItems(): Flow<List<SocialItem>> {
        return dataSource.observeItems()
    }

    override fun observeFilteredItems(): Flow<List<SocialItem>> {
        return dataSource.observeFilteredItems()
    }

    override fun observeSortedItems(): Flow<List<SocialItem>> {
        return dataSource.observeSortedItems()
    }

    override fun observeLiveItems(): Flow<List<SocialItem>> {
        return dataSource.observeLiveItems()
    }

    // The data source is expected to support notifications; the cast fails otherwise.
    override suspend fun getNotifications(): List<NotificationItem> {
        val source = dataSource as NotificationSocialDataSource
        // Without updates the fetch is skipped and an empty list is returned.
        return if (source.hasUpdates()) {
            source.fetchNotifications()
        } else {
            emptyList()
        }
    }

    override fun observeNotifications(): Flow<List<NotificationItem>> {
        val source = dataSource as NotificationSocialDataSource
        // hasUpdates is checked once, when this is called, not on each collect; false yields a
        // flow that completes at once without emitting.
        return if (source.hasUpdates()) {
            source.latestUpdates()
        } else {
            emptyFlow()
        }
    }

    override suspend fun saveNotifications(items: List<NotificationItem>) {
        dataSource.saveNotifications(items)
    }

    /**
     * Emits the size of each filtered list, e.g. a list of 4 items emits 4.
     */
    override fun observeFilteredCount(): Flow<Int> {
        return ListSizeFlow(dataSource.observeFilteredItems())
    }

    /**
     * Emits, for each full item list, how many items are Available, e.g. 5 items with 2 Available
     * emit 2.
     */
    override fun observeAvailableCount(): Flow<Int> {
        return AvailableCountFlow(dataSource.observeItems())
    }

    companion object {
        private const val TAG = "SocialRepoImpl"
    }
}
