/*
 * Every member of diff hands its work to one shared dispatcher, CompositeMetrics, and holds no
 * logic of its own. Each method puts its receiver, plus any argument, into an Object array and
 * draws four values from createDeepLink.CompositeMetrics.putMetric(). It passes these to the
 * dispatcher with a pair of integer keys that differs for each method. Members with a return type
 * cast the dispatcher's result to that type, and Unit members drop it. The class is built on
 * getMetric with the given CompositeMetrics and a null second argument, and it implements
 * createMetrics and putMetric.
 */
package com.netflix.mediaclient.service.msl

import android.os.Handler
import org.json.JSONException
import com.netflix.mediaclient.service.deviceauth.c.createMetrics
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.nfgsdk.internal.graphql.data.type.createDeepLink
import java.io.IOException

class diff(compositeMetrics: com.netflix.mediaclient.service.logging.CompositeMetrics) :
    com.netflix.mediaclient.service.getMetric(compositeMetrics, null), createMetrics,
    com.netflix.mediaclient.service.msl.putMetric {
    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var set: Handler
    /**
     * This is lateinit too, with the same rule: a read before assignment throws.
     */
    private lateinit var createMetrics: Lazy<*>

    // Each member forwards to the shared dispatcher with its own selector keys.
    final override fun equals(): String {
        val os = arrayOf<Any?>(this)
        val putMetric1 = createDeepLink.CompositeMetrics.putMetric()
        val putMetric2 = createDeepLink.CompositeMetrics.putMetric()
        val putMetric3 = createDeepLink.CompositeMetrics.putMetric()
        // Three putMetric() results are stored first, and a fourth is evaluated inline. The
        // dispatcher receives them in the order fourth, second, key, third, first, so keep this
        // order of calls and arguments when editing. A null or non-String result makes the cast
        // throw.
        return CompositeMetrics(-1112329917, os, createDeepLink.CompositeMetrics.putMetric(),
            putMetric2, 1112329920, putMetric3, putMetric1) as String
    }

    private fun wtf(): com.netflix.nfgsdk.internal.h.isValid {
        val os = arrayOf<Any?>(this)
        val putMetric1 = createDeepLink.CompositeMetrics.putMetric()
        val putMetric2 = createDeepLink.CompositeMetrics.putMetric()
        val putMetric3 = createDeepLink.CompositeMetrics.putMetric()
        // The result is cast to isValid, so a value of any other type throws ClassCastException
        // here.
        return CompositeMetrics(-258031959, os,
            createDeepLink.CompositeMetrics.putMetric(), putMetric2, 258031961, putMetric3, putMetric1) as com.netflix.nfgsdk.internal.h.isValid
    }

    private fun SystemMetricsCollector(): com.netflix.mediaclient.service.deviceauth.putMetric {
        val os = arrayOf<Any?>(this)
        val putMetric1 = createDeepLink.CompositeMetrics.putMetric()
        val putMetric2 = createDeepLink.CompositeMetrics.putMetric()
        val putMetric3 = createDeepLink.CompositeMetrics.putMetric()
        return CompositeMetrics(1253013632, os,
            createDeepLink.CompositeMetrics.putMetric(), putMetric2, -1253013625, putMetric3, putMetric1) as com.netflix.mediaclient.service.deviceauth.putMetric
    }

    final override fun getMetrics() {
        val os = arrayOf<Any?>(this)
        val putMetric1 = createDeepLink.CompositeMetrics.putMetric()
        val putMetric2 = createDeepLink.CompositeMetrics.putMetric()
        val putMetric3 = createDeepLink.CompositeMetrics.putMetric()
        CompositeMetrics(-665451293, os, createDeepLink.CompositeMetrics.putMetric(), putMetric2, 665451299,
            putMetric3, putMetric1)
    }

    @Throws(JSONException::class, IOException::class, MslException::class, MslErrorException::class)
    private fun getMetric(p0: Boolean) {
        val os = arrayOf<Any?>(this, p0)
        val putMetric1 = createDeepLink.CompositeMetrics.putMetric()
        val putMetric2 = createDeepLink.CompositeMetrics.putMetric()
        val putMetric3 = createDeepLink.CompositeMetrics.putMetric()
        // The dispatcher's return value is discarded, so only its side effects matter here.
        CompositeMetrics(67260874, os, createDeepLink.CompositeMetrics.putMetric(), putMetric2, -67260869,
            putMetric3, putMetric1)
    }

    final override fun set() {
        val os = arrayOf<Any?>(this)
        val putMetric1 = createDeepLink.CompositeMetrics.putMetric()
        val putMetric2 = createDeepLink.CompositeMetrics.putMetric()
        val putMetric3 = createDeepLink.CompositeMetrics.putMetric()
        CompositeMetrics(136003289, os, createDeepLink.CompositeMetrics.putMetric(), putMetric2, -136003285,
            putMetric3, putMetric1)
    }

    final override fun putMetric(): String {
        val os = arrayOf<Any?>(this)
        val putMetric1 = createDeepLink.CompositeMetrics.putMetric()
        val putMetric2 = createDeepLink.CompositeMetrics.putMetric()
        val putMetric3 = createDeepLink.CompositeMetrics.putMetric()
        return CompositeMetrics(-1620401404, os, createDeepLink.CompositeMetrics.putMetric(),
            putMetric2, 1620401405, putMetric3, putMetric1) as String
    }

    companion object {
        /**
         * This lives in the companion, so one counter starting at zero is shared by every
         * instance.
         */
        private var wtf = 0

        @JvmStatic
        private fun diff(diff1: diff): com.netflix.mediaclient.service.logging.CompositeMetrics {
            val os = arrayOf<Any?>(diff1)
            val putMetric1 = createDeepLink.CompositeMetrics.putMetric()
            val putMetric2 = createDeepLink.CompositeMetrics.putMetric()
            val putMetric3 = createDeepLink.CompositeMetrics.putMetric()
            return CompositeMetrics(-382446812, os,
                createDeepLink.CompositeMetrics.putMetric(), putMetric2, 382446812, putMetric3, putMetric1) as com.netflix.mediaclient.service.logging.CompositeMetrics
        }

        /**
         * Builds a new object from five fixed constants on each call and caches nothing.
         */
        private fun getMetric(): com.netflix.mediaclient.util.e.getMetric {
            return com.netflix.mediaclient.util.e.getMetric(1000, 0.5, 2.0, 60000, 900000)
        }
    }
}
