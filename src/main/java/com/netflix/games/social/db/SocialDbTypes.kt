package com.netflix.games.social.db

/** The current player's id, the owner of the stored rows. */
typealias ProfileUcid = String

/** Another player's id. */
typealias Ucid = String

/** A player's full handle. */
typealias Handle = String
