package com.netflix.hawkins.consumer.component.listitem

import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * A graphic, either a [Pictogram] or an [Icon].
 */
public sealed class Graphic {
    /** A graphic showing a [HawkinsIcon]. */
    public data class Icon(val image: HawkinsIcon) : Graphic()

    /** A graphic showing a pictogram drawable. */
    public data class Pictogram(val drawable: Int) : Graphic()
}
