/*
 * A CLContext subclass that adds the "KidsMode" context type whenever it is constructed.
 */
package com.netflix.cl.model.context

class KidsMode : CLContext() {
    init {
        addContextType("KidsMode")
    }
}
