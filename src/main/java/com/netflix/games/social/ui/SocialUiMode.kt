package com.netflix.games.social.ui

/**
 * How the SDK shows social features: natively, in its web view, or not at all.
 */
enum class SocialUiMode {
    NONE,
    NATIVE,
    WEBVIEW
}
