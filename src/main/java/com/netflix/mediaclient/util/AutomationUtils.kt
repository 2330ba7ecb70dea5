/*
 * Reports whether a specific test runner class can be loaded, probing only once per process and
 * logging which case holds.
 */
package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log

object AutomationUtils {
    private val automationTest: Boolean by lazy { detectAutomationTest() }

    @JvmStatic
    fun isUnderAutomationTest() = automationTest

    // True when the automation test runner class can be loaded.
    private fun detectAutomationTest(): Boolean {
        // Any Throwable, including a missing class or a linkage error, counts as not running under
        // automation.
        try {
            Class.forName("com.netflix.testrunner.test.NetflixTestRunner");
            Log.d("nf_AutomationUtils", "Is under automation test")
            return true
        } catch (ignored: Throwable) {
        }

        Log.d("nf_AutomationUtils", "Is not under automation test")
        return false;
    }

}
