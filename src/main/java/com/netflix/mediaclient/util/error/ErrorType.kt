package com.netflix.mediaclient.util.error

/**
 * Why a run ended, as UncaughtErrorSaver records it.
 */
enum class ErrorType {
    unhandledException,
    lowMemory
}
