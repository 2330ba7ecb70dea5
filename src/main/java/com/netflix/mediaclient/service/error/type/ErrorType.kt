package com.netflix.mediaclient.service.error.type

/**
 * The layer a device error was met in.
 */
enum class ErrorType {
    msl
}
