/*
 * Names the fourteen service areas an error can be attributed to, from achievements to stats.
 */
package com.netflix.cl.model.game

enum class ErrorType {
    achievementsApi,
    appStore,
    auth,
    cloudSave,
    config,
    drm,
    identity,
    internalServer,
    kids,
    leaderboardApi,
    network,
    profile,
    socialApi,
    statsApi
}
