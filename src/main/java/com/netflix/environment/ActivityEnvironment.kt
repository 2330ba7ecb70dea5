package com.netflix.environment

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The activity a Compose screen of the SDK runs in, handed down to the screen's content.
 */
class ActivityEnvironment(val activity: Activity) {
    companion object {
        fun from(activity: Activity): ActivityEnvironment = ActivityEnvironment(activity)

        fun fromActivity(activity: Activity): ActivityEnvironment = from(activity)
    }
}

val LocalActivityEnvironment = staticCompositionLocalOf<ActivityEnvironment?> { null }

@Composable
fun ProvideActivityEnvironment(environment: ActivityEnvironment, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalActivityEnvironment provides environment, content = content)
}
