package com.netflix.nfgsdk.internal.graphql.impl.request

import okio.Buffer
import okio.Sink
import okio.Timeout

/** A sink that keeps track of the total number of bytes written. */
private class CountingSink(
    private val delegate: Sink
) : Sink {
    /** Count of the bytes written to [delegate]. */
    var bytesWritten: Long = 0
        private set

    /**
     * Counts byteCount only after the delegate write returns, so a write that throws adds nothing.
     * This assumes the delegate consumes all byteCount bytes.
     */
    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
        this.bytesWritten += byteCount
    }

    override fun timeout(): Timeout = delegate.timeout()

    override fun flush() = delegate.flush()

    override fun close() = delegate.close()
}
