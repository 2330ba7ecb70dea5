package com.netflix.mediaclient.service.deviceauth.crypto

/**
 * The Widevine security level the SDK runs its DRM at.
 */
enum class SecurityLevel {
    WIDEVINE_L3
}
