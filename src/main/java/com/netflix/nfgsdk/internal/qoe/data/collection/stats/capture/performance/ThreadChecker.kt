@file:JvmName("ThreadChecker")

package com.netflix.nfgsdk.internal.qoe.data.collection.stats.capture.performance

import com.netflix.mediaclient.util.DebugChecks

/**
 * Throws when checks are enabled and the calling thread is not named [expectedName].
 */
@Throws(IllegalStateException::class)
fun checkThread(expectedName: String): Boolean {
    if (DebugChecks.isEnabled() && expectedName != Thread.currentThread().name) {
        throw IllegalStateException("Current thread named " + Thread.currentThread().name + ", should have been " + expectedName)
    }
    // Returns true whenever it does not throw, so it can be used inside a boolean expression.
    return true
}
