package com.netflix.games.social.ui.models

/** A player as the find friends screen's suggestions name it. */
typealias SocialPlayerDetails = SocialPlayer
