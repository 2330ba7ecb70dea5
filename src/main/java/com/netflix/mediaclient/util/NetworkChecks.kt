package com.netflix.mediaclient.util

import android.app.Activity

/**
 * Decides whether a network change still concerns an activity.
 */
object NetworkChecks {
    /**
     * A change that arrives once the activity is finishing or gone is of no use to it.
     */
    fun shouldIgnoreChange(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
}
