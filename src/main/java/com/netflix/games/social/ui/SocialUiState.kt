package com.netflix.games.social.ui

/**
 * The state that the social agent hands to the social WebView when it loads it.
 */
class SocialUiState
