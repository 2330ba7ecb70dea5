/*
 * Defines the logging source enum, which has a single constant.
 */
package com.netflix.cl.model

enum class LoggingSource {
    androidGame
}
