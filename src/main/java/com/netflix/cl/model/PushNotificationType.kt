/*
 * Defines the three push notification kinds: badge, sound and alert.
 */
package com.netflix.cl.model

/**
 * Constants are lowercase, so each name() returns that lowercase text.
 */
enum class PushNotificationType {
    badge,
    sound,
    alert
}
