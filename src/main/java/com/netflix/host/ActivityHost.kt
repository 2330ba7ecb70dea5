package com.netflix.host

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The activity that hosts a screen's Compose content, handed down to the composables under
 * [ProvideActivityHost] so that they need not be passed it.
 */
class ActivityHost private constructor(val activity: Activity) {
    companion object {
        fun from(activity: Activity): ActivityHost = ActivityHost(activity)
    }
}

val LocalActivityHost = staticCompositionLocalOf<ActivityHost?> { null }

@Composable
fun ProvideActivityHost(host: ActivityHost, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalActivityHost provides host, content = content)
}
