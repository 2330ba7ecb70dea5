package com.netflix.mediaclient.util

/**
 * Separators that join the parts of a message shown to the user.
 */
object TextConstants {
    /** Between a message and the error code that follows it. */
    const val SEPARATOR = "\n"

    /** Between a message and a detail paragraph. */
    const val DETAIL_SEPARATOR = "\n\n"
}
