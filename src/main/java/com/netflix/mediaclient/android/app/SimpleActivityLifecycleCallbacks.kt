package com.netflix.mediaclient.android.app

/** The name the menu button's lifecycle listener uses for [BaseActivityLifecycleCallbacks]. */
typealias SimpleActivityLifecycleCallbacks = BaseActivityLifecycleCallbacks
