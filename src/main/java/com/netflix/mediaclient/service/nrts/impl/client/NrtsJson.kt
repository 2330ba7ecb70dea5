/*
 * Provides compact NRTS JSON that encodes defaults and omits nulls; each access builds a new
 * instance.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.json.Json

object NrtsJson {
    @JvmStatic
    val json: Json
        get() = Json {
            encodeDefaults = true
            prettyPrint = false
            explicitNulls = false
        }
}
