package com.netflix.mediaclient.service.msl

import com.netflix.mediaclient.service.ServiceComponent
import com.netflix.mediaclient.service.deviceauth.common.DeviceAuthHandler
import java.nio.ByteBuffer
import kotlin.Lazy

// Holds a static table of characters and a key that are filled in by loadCharTable().
// The code here uses this helper, declared elsewhere in the class:
//   private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException
class MslService : ServiceComponent(), DeviceAuthHandler, MslHandler {



    private val callback: Runnable
    private val metricsLazy: Lazy<*>

    companion object {

        private var decodedChars: CharArray? = null
        private var decodedKey: Long = 0L


        // Unpacks the character table from the ISO-8859-1 bytes of the string, two bytes per char.
        @JvmStatic
        internal fun loadCharTable() {
            try {
                val chars = CharArray(2630)
                val byteBuffer = ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1")))
                byteBuffer.asCharBuffer().get(chars, 0, 2630)
                decodedChars = chars
                decodedKey = -8793876364466366576L
            } catch (e: Throwable) {
                throw rethrow<RuntimeException>(e)
            }

        }
    }


}
