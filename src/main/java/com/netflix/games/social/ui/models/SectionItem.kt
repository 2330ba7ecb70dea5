package com.netflix.games.social.ui.models

/** An entry of a social list's section: a player in the section's role. */
typealias SectionItem = SocialPlayerItem
