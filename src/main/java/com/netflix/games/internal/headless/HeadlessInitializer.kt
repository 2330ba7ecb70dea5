package com.netflix.games.internal.headless

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatform
import kotlinx.coroutines.CoroutineDispatcher

/**
 * One part of the headless (automation) start that HeadlessCommandsInitializer runs.
 */
internal interface HeadlessInitializer {
    fun initialize(context: Context, platform: NetflixPlatform, dispatcher: CoroutineDispatcher)
}
