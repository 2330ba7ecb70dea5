package com.netflix.nfgsdk.internal.qoe.api.metrics

/**
 * Memory is tracked as three separate kinds: system, runtime and process.
 */
enum class MetricType {
    // Rendering metrics
    FPS,

    // Cpu metrics
    CPU,

    // Battery metrics
    Battery,

    // Memory metrics
    SystemMemory,
    RuntimeMemory,
    ProcessMemory
}
