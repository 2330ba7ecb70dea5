package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.icons.HawkinsIcon

sealed class HawkinsButtonAsset {
    class Icon(val icon: HawkinsIcon) : HawkinsButtonAsset()

    /**
     * Callers create it with the public constructor, which takes the content. The protected
     * constructor and private setter mean only Content's own code can make an empty one or
     * set content.
     */
    class Content protected constructor() : HawkinsButtonAsset() {
        var content: (@Composable () -> Unit)? = null
            private set

        constructor(content: @Composable () -> Unit) : this() { this.content = content }
    }
}
