package com.netflix.games.social.ui.webview

/**
 * The page of the social web app that SocialWebViewActivity opens, passed in its intent (an enum,
 * so Serializable) and loaded by the web view's view model.
 */
enum class SocialPage {
    HOME,
    FRIENDS_LIST,
    PLAYER_ACTION,
    BLOCK_PLAYER,
    REPORT_PLAYER,
    PRIVACY_SETTINGS,
    BLOCKED_PLAYERS,
}
