/*
 * Presents friend-request notifications for the SDK notification presenter. observeChanges turns
 * the repository stream into change signals; loadNotifications fetches notifications, builds a
 * view for one invite type and caches its metadata under the caller's key; show and showAsync read
 * that cache to navigate, acknowledge and log. So loadNotifications must run for a key before show
 * or showAsync act on it.
 */
package com.netflix.games.social.c

import android.content.Context
import android.icu.text.MessageFormat
import com.netflix.cl.model.AppView
import com.netflix.games.social.SocialUtil
import com.netflix.games.social.notifications.BatchedSocialNotificationView as TextNotificationView
import com.netflix.games.social.notifications.NotificationType as InviteType
import com.netflix.games.social.notifications.SocialNotification as Notification
import com.netflix.games.social.notifications.SocialNotificationLogger as NotificationMetrics
import com.netflix.games.social.notifications.SocialNotificationView as AvatarNotificationView
import com.netflix.games.social.ui.agent.SocialUiAgentImpl as SocialRepo
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.service.NotificationPresenter as NotificationPlugin
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class SocialNotificationPlugin(
  private val repo: SocialRepo,
  private val metrics: NotificationMetrics
) : NotificationPlugin {
  /**
   * Keyed by presenter key; a later load with the same key replaces the entry.
   */
  private val pendingNotifications = mutableMapOf<String, NotificationMetaDatas>()

  override fun observeChanges(): Flow<Unit> {
    // Empty lists are dropped, then one Unit is emitted per distinct type, so two incoming invites
    // plus one accepted invite give two signals.
    return flow {
      FilteringFlow(repo.observeNotifications()).collect(
          NotificationGroupCollector(this)
      )
    }
  }

  override suspend fun loadNotifications(
    context: Context,
    key: String
  ): NotificationsView? {
    // An empty fetch from the IO dispatcher means no view.
    val notifications = withContext(Dispatchers.IO) {
      repo.getNotifications()
    }
    if (notifications.isEmpty()) {
      return null
    }
    val notificationsMap = notifications.groupBy { it.type }
    // Incoming invites take precedence over accepted ones; invites lacking a handle are dropped
    // here.
    val incomingRequests = notificationsMap[InviteType.INCOMING_INVITE]?.filter { !it.profile.handle.isNullOrEmpty() }
    if (!incomingRequests.isNullOrEmpty()) {
      val metaData = incomingRequests.toNotificationMetadata(context)
      pendingNotifications[key] = metaData
      val text = formatText(context, InviteType.INCOMING_INVITE, incomingRequests.size)
      // One request gets an avatar view with handle as body and count text as title; e.g. three
      // requests get a text-only view with the multiple-requests message for 3.
      return if (incomingRequests.size == 1) {
        val request = incomingRequests[0]
        AvatarNotificationView(context).apply {
          avatarUrl = request.profile.avatarUrl
          body = request.profile.handle
          title = text
        }
      } else {
        TextNotificationView(context).apply {
          body = text
        }
      }
    }
    // Reached only without usable incoming invites; same single versus batched choice.
    val acceptedRequests = notificationsMap[InviteType.OUTGOING_INVITE_ACCEPTED]
    if (!acceptedRequests.isNullOrEmpty()) {
      val metaData = acceptedRequests.toNotificationMetadata(context)
      pendingNotifications[key] = metaData
      val text = formatText(context, InviteType.OUTGOING_INVITE_ACCEPTED, acceptedRequests.size)
      return if (acceptedRequests.size == 1) {
        val request = acceptedRequests[0]
        AvatarNotificationView(context).apply {
          avatarUrl = request.profile.avatarUrl
          body = request.profile.handle
          title = text
        }
      } else {
        TextNotificationView(context).apply {
          body = text
        }
      }
    }
    return null
  }

  override fun show(context: Context, key: String) {
    pendingNotifications[key]?.let {
      // An unknown key does nothing; a batch opens find-friends, a single notification opens its
      // profile's player card.
      metrics.logSelected(it.appView, it.message, it.deepLink)
      when {
        it.notificationCount > 1 -> SocialUtil.launchFindFriends(context)
        else -> SocialUtil.showPlayerCard(context, it.notifications[0].profile.id)
      }
    }
  }

  override suspend fun showAsync(key: String) {
    pendingNotifications[key]?.let {
      withContext(Dispatchers.IO) {
        // Acknowledges the cached notifications on the IO dispatcher before logging that they were
        // presented.
        repo.acknowledgeNotifications(it.notifications)
      }
      metrics.logPresented(it.appView, it.message, it.deepLink)
    }
  }

  override suspend fun hideAsync(key: String) {
    // Nothing to clear for social notifications.
  }

  private fun List<Notification>.toNotificationMetadata(context: Context): NotificationMetaDatas {
    if (this.isEmpty()) { Log.e("SocialNotificationPlugin", "toNotificationsMetaData: Empty list - this shouldn't happen") }
    // The first entry's type stands for the whole list, which callers build from one groupBy
    // bucket.
    val notificationType = this[0].type
    val appView = when (notificationType) {
      InviteType.INCOMING_INVITE -> AppView.incomingFriendRequest
      InviteType.OUTGOING_INVITE_ACCEPTED -> AppView.friendRequestAccepted
    }
    val text = formatText(context, notificationType, this.size)
    // deepLink is the handle only for a single notification; the message equals the text
    // loadNotifications shows, as both use formatText with the same type and count.
    return NotificationMetaDatas(
        notificationCount = this.size,
        appView = appView,
        deepLink = if (this.size == 1) this[0].profile.handle else null,
        message = text,
        notifications = this
    )
  }

  companion object {
    private fun formatText(
      context: Context,
      notificationType: InviteType,
      count: Int
    ): String {
      return when (notificationType) {
        InviteType.INCOMING_INVITE -> {
          if (count == 1) {
            context.getString(R.string.social_notification_new_friend_request)
          } else {
            // ICU MessageFormat with named arguments: the map key must match the placeholder name
            // in the string resource, so count 4 fills requestsCount with 4.
            MessageFormat.format(
                context.getString(R.string.social_notification_multiple_friend_requests),
                mapOf("requestsCount" to count)
            )
          }
        }
        InviteType.OUTGOING_INVITE_ACCEPTED -> {
          if (count == 1) {
            context.getString(R.string.social_notification_request_accepted)
          } else {
            // Same named-argument formatting, here keyed by newFriendsCount.
            MessageFormat.format(
                context.getString(R.string.social_notification_mutliple_requests_accepted),
                mapOf("newFriendsCount" to count)
            )
          }
        }
      }
    }
  }
}
