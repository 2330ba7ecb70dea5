/*
 * Private data class bundling a notification count, an app view, an optional handle, a description
 * and the source notification list. It overrides equals and hashCode by hand, and both use the
 * same five properties in the same order.
 */
package com.netflix.games.social.notifications

import com.netflix.cl.model.AppView

private data class NotificationsDataWrapper(
    val size: Int,
    val appView: AppView,
    val handle: String?,
    val description: String,
    val originalData: List<SocialNotificationData>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NotificationsDataWrapper

        if (size != other.size) return false
        if (appView != other.appView) return false
        if (handle != other.handle) return false
        if (description != other.description) return false
        // List equality compares the notification data element by element, in order.
        if (originalData != other.originalData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + appView.hashCode()
        // A null handle contributes 0, so two wrappers that differ only by null handles hash
        // alike.
        result = 31 * result + (handle?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + originalData.hashCode()
        return result
    }
}
