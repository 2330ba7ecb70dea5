/*
 * Implements SocialRepo by forwarding friend, invite, block, report, profile, presence and
 * notification calls to one SocialDataSource, mostly returning its NetflixResult or Flow
 * unchanged. The two count flows wrap the source's observed lists in ListSizeFlow and
 * AvailableCountFlow to emit integers. SdkConfigAgent is used only for the cached value in
 * friendSortKey, while UserAgent supplies the current profile and backs auto-login token requests.
 * Presence values are translated between OnlineVisibilitySetting and SocialRemoveFriendStart in
 * both directions.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.notifications.SocialNotification as NotificationItem
import com.netflix.games.social.ui.agent.SocialUiAgentImpl as NotificationSocialDataSource
import com.netflix.games.social.ui.agent.SocialUiAgentImpl as SocialDataSource
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.SocialPlayer as SocialItem
import com.netflix.games.social.ui.models.SuggestedPlayer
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
    private var cachedCount: Int? = null

    // The count is fetched from the SDK config once and cached after that.
    override suspend fun friendSortKey(): Int? {
        // Only a non-null result is ever cached, so while the config gives no game info or no id,
        // every call fetches again; nothing resets the cache once it is set.
        val current = cachedCount
        if (current != null) {
            return current
        }
        val count = sdkConfigAgent.fetchGameInfo()?.getId()
        cachedCount = count
        return count
    }

    override suspend fun createAutoLoginToken(): WebViewLoginTokenRequest.Result {
        // The request is built from the user agent and the DropdownAction.WEBVIEW_MOBILE_GAME
        // value; the response is logged at debug level and returned unchanged.
        val request = WebViewLoginTokenRequest(
            userAgent,
            DropdownAction.WEBVIEW_MOBILE_GAME
        )
        val response = request.createAutoLoginToken()
        Log.d(TAG, "createWebViewAutoLoginToken  Response $response")
        return response
    }

    override fun currentProfile(): UserProfile? {
        return userAgent.currentProfile
    }

    override suspend fun sendInvite(id: String): NetflixResult<SocialOperationResult> {
        return dataSource.sendFriendRequest(id)
    }

    override suspend fun acceptInvite(id: String): NetflixResult<SocialOperationResult> {
        return dataSource.acceptFriendRequest(id)
    }

    override suspend fun declineInvite(id: String): NetflixResult<SocialOperationResult> {
        return dataSource.declineFriendRequest(id)
    }

    override suspend fun removeFriend(id: String): NetflixResult<SocialOperationResult> {
        return dataSource.removeFriend(id)
    }

    override suspend fun blockPlayer(id: String): NetflixResult<SocialOperationResult> {
        return dataSource.blockPlayer(id)
    }

    override suspend fun unblockPlayer(id: String): NetflixResult<SocialOperationResult> {
        return dataSource.unblockPlayer(id)
    }

    override suspend fun reportPlayer(report: SuggestedPlayer): NetflixResult<SocialOperationResult> {
        return dataSource.reportPlayer(report)
    }

    override fun sourceName(): String = TAG

    override suspend fun fetchPlayerProfile(id: String): NetflixResult<SocialItem> {
        return dataSource.getPlayerProfile(id)
    }

    override fun visibilitySetting(): OnlineVisibilitySetting? {
        // Unlike loadVisibility, this does not suspend and reads getGamePresence instead of
        // fetching; a null from the mapping is passed through.
        return OnlineVisibilitySetting.fromSocialRemoveFriendStart(dataSource.getGamePresence())
    }

    override suspend fun loadVisibility(): NetflixResult<OnlineVisibilitySetting> {
        // Success needs data present, a mapped setting and a non-null withData result; if any of
        // them is missing, control falls through to the error path.
        val result = dataSource.fetchGamePresence()
        val data = result.data
        if (data != null) {
            val visibility = OnlineVisibilitySetting.fromSocialRemoveFriendStart(data)
            if (visibility != null) {
                val withData = NetflixResult.withData(visibility)
                if (withData != null) {
                    return withData
                }
            }
        }
        // The source's error is passed on when set; otherwise -1 is used, e.g. data that maps to
        // no setting, with no error, yields withError(-1).
        val error = result.error
        return if (error != null) {
            NetflixResult.withError(error)
        } else {
            NetflixResult.withError(-1)
        }
    }

    override suspend fun updateVisibility(update: OnlineVisibilitySetting): NetflixResult<SocialOperationResult> {
        // The when has no else branch, so every OnlineVisibilitySetting value needs its own
        // mapping here for the code to compile.
        val mapped = when (update) {
            OnlineVisibilitySetting.ONLY_YOU -> SocialRemoveFriendStart.YOU
            OnlineVisibilitySetting.ONLY_FRIENDS -> SocialRemoveFriendStart.FRIENDS
        }
        return dataSource.setGamePresence(mapped)
    }

    override suspend fun refreshFriends(): NetflixResult<List<SocialItem>> {
        return dataSource.getFriends()
    }

    override suspend fun refreshFriendRequests(): NetflixResult<List<SocialItem>> {
        return dataSource.getIncomingRequests()
    }

    override suspend fun refreshBlockedPlayers(): NetflixResult<List<SocialItem>> {
        return dataSource.getBlockedPlayers()
    }

    /**
     * Each access calls observeSuggestedFriends again instead of keeping one flow.
     */
    override val suggestedPlayers: Flow<List<SocialItem>>
        get() = dataSource.observeSuggestedFriends()

    /**
     * Fetches the suggested list once and returns it; this class does not push it into
     * suggestedPlayers.
     */
    override suspend fun reload(): NetflixResult<List<SocialItem>> {
        return dataSource.getSuggestedFriends()
    }

    override suspend fun findPlayerByHandle(handle: String): NetflixResult<SocialItem> {
        return dataSource.getPlayerByHandle(handle)
    }

    override suspend fun fetchData() {
        dataSource.refresh("fetchData")
    }

    /**
     * Only refreshFriends is called here; requests, blocked and suggested players have their own
     * refresh methods.
     */
    override suspend fun fetchActivityFriendsForCurrentSegment() {
        dataSource.refreshFriends()
    }

    override fun friends(): Flow<List<SocialItem>> {
        return dataSource.observeFriends()
    }

    override fun friendRequests(): Flow<List<SocialItem>> {
        return dataSource.observeIncomingRequests()
    }

    override val blockedPlayers: Flow<List<SocialItem>>
        get() = dataSource.observeBlockedPlayers()

    // The data source is expected to support notifications; the cast fails otherwise.
    override suspend fun getNotifications(): List<NotificationItem> {
        val source = dataSource as NotificationSocialDataSource
        // With notifications off, an empty list is returned without asking the source.
        return if (source.isNotificationsEnabled()) {
            source.getNotifications()
        } else {
            emptyList()
        }
    }

    override fun observeNotifications(): Flow<List<NotificationItem>> {
        val source = dataSource as NotificationSocialDataSource
        // The enabled check runs once, when the flow is requested, so a flow obtained while
        // disabled stays empty even if notifications are later turned on.
        return if (source.isNotificationsEnabled()) {
            source.observeNotifications()
        } else {
            emptyFlow()
        }
    }

    override suspend fun acknowledgeNotifications(items: List<NotificationItem>) {
        // Unlike the two reads above, this forwards without checking isNotificationsEnabled.
        dataSource.acknowledgeNotifications(items)
    }

    /**
     * Emits the size of each incoming-request list, e.g. three requests give 3 and an empty list
     * gives 0.
     */
    override fun inviteCountFlow(): Flow<Int> =
        ListSizeFlow(dataSource.observeIncomingRequests())

    /**
     * Each access wraps a fresh observeFriends flow, and only friends whose status is Available
     * are counted.
     */
    override val availableFriendsCount: Flow<Int>
        get() = AvailableCountFlow(dataSource.observeFriends())

    companion object {
        // Serves as the log tag and as the value returned by sourceName.
        private const val TAG = "SocialRepoImpl"
    }
}
