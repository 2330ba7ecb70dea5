package com.netflix.mediaclient.ui

import android.app.Activity

/**
 * Tracks how many SDK activities are started and which one stopped last, so that the SDK UI can
 * be shown again when the app returns to the foreground.
 */
object NetflixActivityStateManager {
    enum class NetflixActivityName {
        AccountTransferActivity,
        AchievementsActivity,
        BlockedPlayersActivity,
        ExternalLinkActivity,
        FindFriendsActivity,
        FriendsListActivity,
        GdpActivity,
        InGameSocialActivity,
        LoginWebViewActivity,
        MenuActivity,
        OnlineVisibilityActivity,
        PlayerGateDialogActivity,
        ProfilesGateActivity,
        SdkAuthActivity,
        SdkErrorActivity,
        SdkModerationActivity,
        SignUpCopyUrlActivity,
        SignUpInfoActivity,
        SocialWebViewActivity,
        WelcomeGuestActivity,
    }

    @Volatile
    private var lastStoppedNetflixActivity: NetflixActivityName? = null

    @Volatile
    private var netflixActivityVisibilityCount = 0

    fun getLastStoppedNetflixActivity(): NetflixActivityName? = lastStoppedNetflixActivity

    fun getNetflixActivityVisibilityCount(): Int = netflixActivityVisibilityCount

    /**
     * A started activity that is not an SDK one (the game's) means the SDK UI was left, so the last
     * stopped SDK activity no longer counts.
     */
    fun onAnyActivityStart(activity: Activity) {
        if (activity !is NetflixActivity) {
            lastStoppedNetflixActivity = null
        }
    }

    @Synchronized
    internal fun onNetflixActivityStart() {
        netflixActivityVisibilityCount++
    }

    @Synchronized
    internal fun onNetflixActivityStop(name: NetflixActivityName) {
        netflixActivityVisibilityCount--
        lastStoppedNetflixActivity = name
    }
}
