package com.netflix.games.social.logging

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialRelationship

/** The view a player card is logged under for [relationship], as the player card names it. */
fun appViewFor(relationship: SocialRelationship): AppView = relationship.toAppView()
