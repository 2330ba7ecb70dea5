/*
 * The schema a NetflixAppPlatform names for its logs; it has one value.
 */
package com.netflix.cl.model

enum class LoggingSchema {
    netflixApp
}
