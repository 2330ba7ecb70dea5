/*
 * Two push notification registration actions: register or revoke.
 */
package com.netflix.cl.model

enum class PushNotificationsRegistrationType {
    register,
    revoke
}
