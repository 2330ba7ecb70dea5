package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.games.NetflixResult

/**
 * Outcome of a cloud-save request or operation, with the API error code
 * ([com.netflix.games.errors.ErrorCodes]) it is reported under. A slot conflict is not an error:
 * the caller gets the conflict in its result.
 */
enum class CloudSaveStatus(private val value: Int) {
    OK(0),
    SLOT_CONFLICT(0),
    INTERNAL(-1),
    PLAYER_NOT_SELECTED(-3),
    INTERRUPTED_BY_PLAYER_SWITCH(-4),
    DISK_ACCESS(-5),
    NETWORK(-7),
    BLOB_NAME_NOT_FOUND(-1001),
    BLOB_SIZE_LIMIT_EXCEEDED(-2001),
    BLOB_LIMIT_EXCEEDED(-2001),
    BLOB_NAME_INVALID(-4002);

    fun errorCode(): Int = value

    fun isError(): Boolean = value != 0

    /**
     * Whether the slot stored on this device may answer a read that ended with this status.
     */
    fun allowsLocalRead(): Boolean = this == OK || this == NETWORK || this == INTERNAL || this == BLOB_NAME_NOT_FOUND

    // the names the callers use for the error code
    val code: Int get() = value

    fun code(): Int = value

    fun toErrorCode(): Int = value

    companion object {
        /**
         * A code no status carries, such as -2 (platform not initialized), counts as INTERNAL.
         */
        fun fromErrorCode(code: Int): CloudSaveStatus = entries.firstOrNull { it.value == code } ?: INTERNAL

        fun fromCode(code: Int): CloudSaveStatus = fromErrorCode(code)

        fun fromResult(result: NetflixResult<*>): CloudSaveStatus = fromErrorCode(result.error?.code ?: 0)
    }
}
