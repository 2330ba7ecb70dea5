/*
 * Bridges Android's application-wide activity lifecycle callbacks to QoeLifecycle listeners.
 * Construction registers one callback object on the Application, if the context is one. Each
 * callback ignores activities that are not NetflixActivity and forwards the event to every
 * listener in the order they were added. onUiVisible and onUiHidden come from callers rather than
 * the system, but they go out the same way. Each listener call is wrapped so an exception from one
 * is logged and the remaining listeners still run.
 */
package com.netflix.nfgsdk.internal.qoe.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.QoeLifecycle

internal class NetflixActivityQoeLifecycle(context: Context): QoeLifecycle {
    companion object : LogTag("NetflixActivityQoeLifecycle")

    /**
     * Listeners are never removed; adding the same listener twice makes it receive every event
     * twice.
     */
    private val listeners = mutableListOf<QoeLifecycle.Listener>()

    init {
        // register for the following events
        val application = context as? Application
        /**
         * With a non-Application context no callbacks are registered, so listeners receive only
         * onUiVisible and onUiHidden.
         */
        if (application != null)
        {
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityStarted(activity: Activity) {
                    // Returning early keeps listeners limited to NetflixActivity, which their
                    // signatures require.
                    val netflixActivity = activity as? NetflixActivity ?: return
                    listeners.forEach {
                        // Catching Throwable stops one failing listener from skipping later ones
                        // or throwing into the framework's lifecycle dispatch.
                        try {
                            it.onActivityStarted(netflixActivity)
                        } catch (t: Throwable) {
                            Log.error(logTag, ". ${t.message}, $t".toString())
                        }
                    }
                }

                override fun onActivityStopped(activity: Activity) {
                    val netflixActivity = activity as? NetflixActivity ?: return
                    listeners.forEach {
                        try {
                            it.onActivityStopped(netflixActivity)
                        } catch (t: Throwable) {
                            Log.error(logTag, ". ${t.message}, $t".toString())
                        }
                    }
                }

                override fun onActivityDestroyed(activity: Activity) {
                    val netflixActivity = activity as? NetflixActivity ?: return
                    listeners.forEach {
                        try {
                            it.onActivityDestroyed(netflixActivity)
                        } catch (t: Throwable) {
                            Log.error(logTag, ". ${t.message}, $t".toString())
                        }
                    }
                }

                // savedInstanceState is passed through as received; Android gives null on a first
                // creation.
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    val netflixActivity = activity as? NetflixActivity ?: return
                    listeners.forEach {
                        try {
                            it.onActivityCreated(netflixActivity, savedInstanceState)
                        } catch (t: Throwable) {
                            Log.error(logTag, ". ${t.message}, $t".toString())
                        }
                    }
                }

                // The same outState the system will save is passed on, so listeners can write into
                // it.
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                    val netflixActivity = activity as? NetflixActivity ?: return
                    listeners.forEach {
                        try {
                            it.onActivitySaveInstanceState(netflixActivity, outState)
                        } catch (t: Throwable) {
                            Log.error(logTag, ". ${t.message}, $t".toString())
                        }
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                    val netflixActivity = activity as? NetflixActivity ?: return
                    listeners.forEach {
                        try {
                            it.onActivityPaused(netflixActivity)
                        } catch (t: Throwable) {
                            Log.error(logTag, ". ${t.message}, $t".toString())
                        }
                    }
                }

                override fun onActivityResumed(activity: Activity) {
                    val netflixActivity = activity as? NetflixActivity ?: return
                    listeners.forEach {
                        try {
                            it.onActivityResumed(netflixActivity)
                        } catch (t: Throwable) {
                            Log.error(logTag, ". ${t.message}, $t".toString())
                        }
                    }
                }
            })
        }
    }

    override fun addListener(listener: QoeLifecycle.Listener) {
        // No duplicate check; order of adding is the order of calling.
        listeners.add(listener)
    }

    override fun onUiVisible() {
        // Called by QoeClManager, either from the navigation tracker's lambdas or from
        // UiVisibilityManager, with the same per-listener isolation.
        listeners.forEach {
            try {
                it.onUiVisible()
            } catch (t: Throwable) {
                Log.error(logTag, ". ${t.message}, $t".toString())
            }
        }
    }

    override fun onUiHidden() {
        listeners.forEach {
            try {
                it.onUiHidden()
            } catch (t: Throwable) {
                Log.error(logTag, ". ${t.message}, $t".toString())
            }
        }
    }
}
