/*
 * Compose effect result that cancels the wrapped job when the effect is disposed.
 */
package com.netflix.depp.impl.d

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

class JobDisposable(private val job: Job) : DisposableEffectResult {
    override fun dispose() {
        job.cancel()
    }
}
