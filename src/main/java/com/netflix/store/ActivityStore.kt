package com.netflix.store

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The view model store of one activity, which the composables of a screen hosted in it share (the
 * game detail page keeps its view model there).
 */
class ActivityStore private constructor(owner: ViewModelStoreOwner) : ViewModelStoreOwner by owner {
    companion object {
        fun storeFor(activity: ComponentActivity): ActivityStore = ActivityStore(activity)
    }
}

/** The [ActivityStore] that [StoreProvider] hands to the composables below it. */
val LocalActivityStore = staticCompositionLocalOf<ActivityStore?> { null }

@Composable
fun StoreProvider(store: ActivityStore, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalActivityStore provides store, content = content)
}
