package com.netflix.mediaclient.util

/** How capable the device is; artwork is sized by it. */
enum class DeviceTier {
    LOW,
    MEDIUM,
    HIGH,
}
