package com.netflix.games.internal

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.netflix.games.internal.headless.CommandInitializer
import com.netflix.games.internal.headless.EventInitializer
import com.netflix.games.internal.headless.HeadlessInitializer
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.util.SdkEnvironment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Start headless collectors and commands.
 */
internal class HeadlessCommandsInitializer(
    private val context: Context,
    private val platform: NetflixPlatform,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("HeadlessCommandsInitializer")
) : CoroutineScope {

    fun start() {
        // The sub-initializers also run under Robolectric
        if (SdkEnvironment.shouldStartHeadless(context) ||
            TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            // Each sub-initializer gets Dispatchers.IO directly, not this scope's
            // coroutineContext. They run in list order: the command receivers before the event relay.
            subInitializers.forEach { it.initialize(context, platform, Dispatchers.IO) }
        }
    }

    companion object {
        /**
         * The list lives in the companion object, so every instance of this class starts the same
         * shared set.
         */
        private var subInitializers: List<HeadlessInitializer> = listOf(
            CommandInitializer,
            EventInitializer
        )
    }
}
