/*
 * Status values carried by PushCredentialsRequested events in their status field.
 */
package com.netflix.cl.model

enum class PushCredentialsRequestedStatus {
    local,
    remote,
    notFound
}
