package com.netflix.depp.impl

import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.impl.pinot.PinotElementRenderer

/**
 * What a server-driven page is drawn with unless its screen says otherwise.
 */
object DeppDefaults {
    /**
     * The renderer of the sections and entities of pinot pages.
     */
    @JvmStatic
    fun renderConfig(): ElementRenderer = PinotElementRenderer()
}
