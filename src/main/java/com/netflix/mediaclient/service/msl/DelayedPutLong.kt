package com.netflix.mediaclient.service.msl

import kotlinx.coroutines.delay

/**
 * Waits for the receiver's number of milliseconds, then notifies [block].
 */
suspend infix fun Long.runAfterDelay(block: MslController) {
    // Zero or negative returns at once; cancellation here skips the callback.
    delay(this);

    block.onDelayElapsed();
}
