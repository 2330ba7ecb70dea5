/*
 * Two connection states, Open and Close, each carrying a defaulted isOpen flag.
 */
package com.netflix.mediaclient.service.nrts.model

sealed class ConnectionState {
    data class Open(val isOpen: Boolean = true) : ConnectionState()
    data class Close(val isOpen: Boolean = false) : ConnectionState()
}
