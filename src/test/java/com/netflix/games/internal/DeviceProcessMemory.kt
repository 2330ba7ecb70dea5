package com.netflix.games.internal

import android.app.ActivityManager
import android.os.Debug
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

/**
 * Stand-in for the memory the device's system counts for each process (Robolectric's activity
 * manager gives none): 64 MB each, otherwise Robolectric's activity manager. Set for every test in
 * robolectric.properties, so that all tests share one sandbox.
 */
@Implements(ActivityManager::class)
class DeviceProcessMemory : ShadowActivityManager() {
    @Implementation
    fun getProcessMemoryInfo(pids: IntArray): Array<Debug.MemoryInfo> =
        Array(pids.size) { Debug.MemoryInfo().apply { dalvikPss = 64 * 1024 } }
}
