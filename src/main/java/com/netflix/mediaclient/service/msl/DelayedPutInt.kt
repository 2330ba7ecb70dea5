package com.netflix.mediaclient.service.msl

import kotlinx.coroutines.delay

/**
 * Waits for the receiver's number of milliseconds, then notifies [block].
 */
suspend infix fun Int.runAfterIntDelay(block: MslController) {

    // Widened for delay; zero or negative waits skip the pause.
    delay(this.toLong());

    block.onDelayElapsed();

}
