package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import com.netflix.games.NetflixGames
import com.netflix.games.AppHolder
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.SdkEnvironment

/**
 * Responsible for bootstrapping. Sets the application [Context] early and returns the [NetflixGames] instance.
 */
internal class NetflixSdkInitializer : Initializer<NetflixGames> {

    override fun create(context: Context): NetflixGames {
        Log.i(TAG, "create($context)")
        // The context is set before the dependency check, so it is already in place even if the
        // check throws.
        AppHolder.attach(context)
        if (SdkEnvironment.isFullSdkEnabled()) {
            checkDependencies()
        }
        return NetflixGames.getInstanceInternal()
    }

    /**
     * Checks for some of the runtime dependencies being available.
     */
    private fun checkDependencies() {
        val dependenciesAvailability = areClassesAvailable(
            arrayOf(
            "androidx.compose.ui.platform.ComposeView",
            "com.google.gson.Gson",
            "net.zetetic.database.sqlcipher.SQLiteDatabase"

        ))

        // Only classes whose lookup failed are kept, and each one gets its own line in the
        // message.
        val missingDependencies = dependenciesAvailability.filter { !it.value }
        var message = "\n Missing dependencies: \n"
        missingDependencies.forEach {
            message += "Class ${it.key} is missing \n"
        }
        if (missingDependencies.isNotEmpty()) {
            // The exception is not caught here, so it propagates out of create.
            throw RuntimeException(
                "Missing dependencies: Please ensure that all required Netflix SDK dependencies are included " +
                        "in your project. $message"
            )
        }
    }

    private fun areClassesAvailable(classNames: Array<String>): Map<String, Boolean> {
        return classNames.associateWith {
            try {
                // Class.forName also initializes the class. Only ClassNotFoundException maps to
                // false; any other error propagates.
                Class.forName(it)
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }
    }

    /**
     * LogConfigInitializer is always listed, so the log opt-out is read before the Log.i call in
     * create. The metrics initializer is added only when the full SDK is enabled, the same
     * condition create checks.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        val dependencies = mutableListOf<Class<out Initializer<*>>>()
        dependencies.add(LogConfigInitializer::class.java)
        if(SdkEnvironment.isFullSdkEnabled()) {
            dependencies.add(CompositeMetricsInitializer::class.java)
        }
        return dependencies
    }

    companion object {
        const val TAG = "nf_NetflixSdkInitializer"
    }

}
