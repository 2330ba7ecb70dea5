package com.netflix.cl

import com.netflix.cl.model.LoggingSchema
import com.netflix.cl.model.LoggingSource

/**
 * The platform of an app: it also names the source and schema its logs are sent under.
 */
interface NetflixAppPlatform : Platform {
    fun getLoggingSource(): LoggingSource

    fun getLoggingSchema(): LoggingSchema

    fun getSchemaVersion(): String

    fun reInit()
}
