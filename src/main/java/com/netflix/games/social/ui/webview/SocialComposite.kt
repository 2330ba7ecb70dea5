/*
 * Names the social web view screens; toString returns path, so BLOCKED_LIST prints as blockedList.
 */
package com.netflix.games.social.ui.webview

/**
 * path is a var, so reassigning it changes toString for every user of that constant.
 */
enum class SocialComposite(var path: String) {
    FRIENDS_LIST("friendsList"),
    ACTION_SHEET("socialActionSheet"),
    BLOCK_PLAYER_SHEET("blockPlayerActionSheet"),
    REPORT_PLAYER_SHEET("reportPlayerActionSheet"),
    PRIVACY_SETTINGS("privacySettings"),
    BLOCKED_LIST("blockedList");

    override fun toString(): String {
        return path
    }
}
