/*
 * Creates the TestParams object from a Context through androidx.startup, which calls create during
 * app startup.
 */
package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.TestParams

internal class TestParamsInitializer : Initializer<TestParams> {
    override fun create(context: Context): TestParams {
        Log.i(TAG, "create($context)")
        return TestParams(context)
    }

    /**
     * With no dependencies, startup can run this initializer first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    companion object {
        private const val TAG = "nf_TestParamsInitializer"
    }
}
