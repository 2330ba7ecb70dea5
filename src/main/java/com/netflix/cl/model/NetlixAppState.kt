/*
 * Foreground or background app state; Data writes it by its name.
 */
package com.netflix.cl.model

enum class NetlixAppState {
    foreground,
    background
}
