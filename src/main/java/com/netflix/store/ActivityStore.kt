package com.netflix.store

import android.app.Activity
import androidx.compose.runtime.Composable
import com.netflix.environment.ActivityEnvironment
import com.netflix.environment.ProvideActivityEnvironment

/**
 * The activity that hosts a screen's Compose content, under the name the game detail page uses:
 * the same holder as [ActivityEnvironment].
 */
typealias ActivityStore = ActivityEnvironment

/** [ActivityEnvironment.from], under the game detail page's name. */
fun ActivityEnvironment.Companion.storeFor(activity: Activity): ActivityStore = from(activity)

@Composable
fun StoreProvider(store: ActivityStore, content: @Composable () -> Unit) =
    ProvideActivityEnvironment(store, content)
