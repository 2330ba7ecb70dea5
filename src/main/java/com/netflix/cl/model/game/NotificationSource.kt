package com.netflix.cl.model.game

/**
 * Has one constant, sdk, for the source a notification comes from.
 */
enum class NotificationSource {
    sdk
}
