package com.netflix.games.social.db

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** Reads of the social database for the services. */
interface SocialDbServiceApi {
    suspend fun getAllEntries(profileUcid: ProfileUcid?): List<SocialPlayerEntry>

    suspend fun getSocialPlayerEntry(profileUcid: ProfileUcid?, ucid: Ucid?): SocialPlayerEntry?

    suspend fun printDb(currentProfile: UserProfile?)
}
