package com.netflix.games.social

import com.netflix.games.Error
import kotlin.jvm.JvmStatic

/**
 * Factory class for creating [PresenceInfoResult] instances.
 *
 * This class provides static methods to create either successful or error [PresenceInfoResult]
 * instances.
 */
object PresenceInfoResultFactory {
    /**
     * Results from this factory always hold exactly one of data or error.
     */
    @JvmStatic
    fun success(
        info: PresenceInfo
    ): PresenceInfoResult = PresenceInfoResult(
        data = info,
        error = null
    )

    /**
     * The error carries only the code and no message.
     */
    @JvmStatic
    fun error(
        code: Int
    ): PresenceInfoResult = PresenceInfoResult(
        data = null,
        error = Error(code = code)
    )
}
