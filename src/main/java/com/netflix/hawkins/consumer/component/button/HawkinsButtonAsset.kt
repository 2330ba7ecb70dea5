package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.icons.HawkinsIcon

sealed class HawkinsButtonAsset {
    class Icon(val icon: HawkinsIcon) : HawkinsButtonAsset()

    /**
     * The protected constructor and private setter mean only Content's own code can create it or
     * set content.
     */
    class Content protected constructor() : HawkinsButtonAsset() {
        var content: (@Composable () -> Unit)? = null
            private set
    }
}
