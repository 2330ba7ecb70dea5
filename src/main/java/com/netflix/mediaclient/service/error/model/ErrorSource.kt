package com.netflix.mediaclient.service.error.model

/**
 * Where a reported error came from.
 */
enum class ErrorSource {
    drm,
    msl
}
