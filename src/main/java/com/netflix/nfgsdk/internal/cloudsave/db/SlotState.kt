/*
 * Lists the states a slot can be in; Slot.state holds one as its ordinal Int, so the order of
 * these entries fixes each state's number.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

enum class SlotState {
    REMOTE,
    LOCAL_OFFLINE_WAITING_UPLOAD,
    CONFLICT,
    LOCAL_IN_FLIGHT;

    companion object {
        /**
         * Returns null for an Int with no matching entry.
         */
        fun fromOrdinal(ordinal: Int) = values().find { it.ordinal == ordinal }

        fun pendingOrdinals() = listOf(
            LOCAL_IN_FLIGHT.ordinal,
            LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
        )

        fun pendingStates() = pendingOrdinals()

        fun activeOrdinals() = listOf(
            LOCAL_IN_FLIGHT.ordinal,
            LOCAL_OFFLINE_WAITING_UPLOAD.ordinal,
            CONFLICT.ordinal
        )
    }
}
