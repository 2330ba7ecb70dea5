package com.netflix.mediaclient.service.config

/**
 * Why the SDK config is fetched again while the game runs.
 */
enum class ConfigRefreshReason {
    AppForeground
}
