package com.netflix.games.messaging.device

import com.netflix.games.messaging.api.MessagingSettings

/** The device's notification settings that a push-consent registration sends. */
typealias DeviceInfo = MessagingSettings
