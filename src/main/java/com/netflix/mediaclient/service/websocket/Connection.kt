/*
 * Defines what agents can ask of a WebSocket connection, plus its status enum and a mutable holder
 * for one connection's lifecycle. ConnectionState moves through startOpening, markOpen,
 * startClosing and onClosed, or markFailed. It records timestamps for elapsed and counts retry
 * attempts against maxRetryCount; reset and startClosing clear that count.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.games.internal.TimeSource

interface Connection {
    fun status(): ConnectionStatus
    fun isActive(channelId: String): Boolean
    fun addListener(listener: ConnectionListener)

    enum class ConnectionStatus {
        CLOSING,
        CLOSED,
        OPENING,
        OPEN,
        FAILED
    }

    class ConnectionState(
        status: ConnectionStatus = ConnectionStatus.CLOSED,
        private val maxRetryCount: Int = 4
    ) {
        var status = status
            private set

        private var retryAttempts = 0
        private var closedCount = 0
        private var retryOnClose = false
        private var reconnect = true
        private var startedAt = TimeSource.currentTimeMillis()
        private var openedAt = 0L

        /**
         * OPENING counts as open and CLOSING as closed, while FAILED is neither.
         */
        fun isOpen() =
            status == ConnectionStatus.OPEN
                || status == ConnectionStatus.OPENING
        fun isClosed() =
            status == ConnectionStatus.CLOSED
                || status == ConnectionStatus.CLOSING

        /**
         * For example, startOpening at 1000 and markOpen at 1250 give 250. After startClosing both
         * are 0, so this gives 0. While opening, before markOpen, openedAt is still 0 and the
         * result is negative.
         */
        fun elapsed(): Long = openedAt - startedAt

        fun reset() {
            retryAttempts = 0
            reconnect = true
        }

        fun startOpening(retry: Boolean) {
            status = ConnectionStatus.OPENING
            startedAt = TimeSource.currentTimeMillis()
            retryOnClose = retry
        }

        fun markOpen() {
            status = ConnectionStatus.OPEN
            openedAt = TimeSource.currentTimeMillis()
            retryOnClose = false
        }

        fun startClosing(retry: Boolean, reconnect: Boolean) {
            status = ConnectionStatus.CLOSING
            retryOnClose = retry
            this.reconnect = reconnect
            // Clearing the timestamps and retry count here means the next startOpening begins with
            // a fresh retry budget.
            startedAt = 0L
            openedAt = 0L
            retryAttempts = 0
        }

        fun onClosed() {
            status = ConnectionStatus.CLOSED
            closedCount++
        }

        fun markFailed() {
            status = ConnectionStatus.FAILED
        }

        fun shouldReconnect() = reconnect

        fun isRetryOnClose() = retryOnClose

        /**
         * Unlike markOpen, this leaves openedAt and retryOnClose unchanged.
         */
        fun setOpenStatus() {
            status = ConnectionStatus.OPEN
        }
        fun incrementRetryAttempts() {
            retryAttempts++
        }

        /**
         * With the default limit of 4, this turns true after the fourth incrementRetryAttempts,
         * until reset or startClosing sets the count back to zero.
         */
        fun isRetryExhausted() = retryAttempts >= maxRetryCount

        // Equality only considers the status and the retry limit.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConnectionState) return false
            if (status != other.status) return false
            return maxRetryCount == other.maxRetryCount
        }

        /**
         * Hashes the same two fields that equals compares, so equal states get equal hashes.
         */
        override fun hashCode(): Int = status.hashCode() * 31 + maxRetryCount.hashCode()

        override fun toString(): String =
            "Status(_connectionStatus=$status, maxRetryCount=$maxRetryCount)"
    }
}
