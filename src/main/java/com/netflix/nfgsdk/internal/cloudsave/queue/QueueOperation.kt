package com.netflix.nfgsdk.internal.cloudsave.queue

/**
 * Operation of a queued request, stored by its ordinal in
 * [com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestQueueRecord].
 *
 * GET_IDS is never expected in the queue.
 */
internal enum class QueueOperation {
    /**
     * Rows store the ordinal, so reordering entries changes how stored rows are read.
     */
    SAVE,
    DELETE,
    READ,
    RESOLVE_CONFLICT_LOCAL,
    RESOLVE_CONFLICT_REMOTE,
    GET_IDS
}
