/*
 * Converts a player-profile GraphQL fragment between JSON and ProfileFragment objects, with one
 * Apollo adapter object per nested type. ProfileAdapter reads id, publicIdentity and profileIcon,
 * handing the nested objects to PublicIdentityAdapter (which in turn uses FullHandleAdapter) and
 * ProfileIconAdapter. ProfileIconAdapter first reads __typename, then rewinds the buffered reader
 * and re-reads the same JSON object with UrlAdapter or FragmentAdapter depending on which possible
 * type the name matches. FragmentAdapter does not hold its one field name as a literal; it
 * rebuilds it with fieldDecode at init, on a missing-field error and on every write. In every
 * adapter, fromJson and toJson only forward to read and write, which the other adapters also call
 * directly.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.cipher.runtime.CipherState
import com.netflix.mediaclient.reflect.MethodLoader
import java.lang.reflect.Method

object ProfileFragmentAdapter {

    object FullHandleAdapter : Adapter<ProfileFragment.Handle> {
        /**
         * The position in names is the index selectName returns, so index 0 means fullHandle.
         */
        val names = listOf("fullHandle")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment.Handle {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment.Handle) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Loops until selectName returns something other than 0; the last value read for
         * fullHandle wins.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment.Handle {
            var metric: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    // The field is nullable, so a JSON null or an absent field leaves metric null.
                    0 -> metric = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // No field is required here, so an empty object yields Handle(null).
            return ProfileFragment.Handle(metric)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment.Handle) {
            // Writes only the name/value pair; the enclosing braces come from the obj() wrapper
            // that PublicIdentityAdapter puts around this adapter.
            writer.name("fullHandle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
        }
    }

    object UrlAdapter : Adapter<ProfileFragment.OnProfileIcon> {
        val names = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment.OnProfileIcon {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment.OnProfileIcon) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Also called directly by ProfileIconAdapter after a rewind, so it reads fields from the
         * same object that carried __typename.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment.OnProfileIcon {
            var metric: Any? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> metric = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // url is required: missingField throws, so both an absent url and a JSON null url end
            // the read here.
            if (metric == null) missingField(reader, "url")

            return ProfileFragment.OnProfileIcon(metric)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment.OnProfileIcon) {
            writer.name("url")
            // AnyAdapter writes whatever value url holds, so it need not be a string.
            AnyAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Reads and writes the one field of the unavailable-error branch; the field name is produced
     * at run time by fieldDecode.
     */
    object FragmentAdapter : Adapter<ProfileFragment.OnProfileIconUnavailableError> {
        /**
         * fieldSeed, fieldShift and fieldChar stay zero until fieldInit runs, and fieldDecode
         * mixes them into every output character.
         */
        private var fieldSeed = 0L
        private var fieldShift = 0
        private var fieldChar = '\u0000'
        val names: List<String>

        init {
            // Must run before fieldDecode, which reads the three fields set here.
            fieldInit()
            val offset = -1011670553 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val salt = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
            val out = arrayOfNulls<Any>(1)
            // The same key, data and mask literals are passed here, in read and in write; only
            // offset and salt come from separate platform calls.
            fieldDecode(
                offset,
                "\ue7a2\ub321\ud6c3\u3419",
                "\ub886\u1994\u83b9\u354d\uc670\uccef\ua510",
                "\u0000\u0000\u0000\u0000",
                salt,
                out
            )
            // names gets exactly one entry, so in read, index 0 from selectName means the decoded
            // field name.
            names = listOf((out[0] as String).intern())
        }

        // Decodes an encoded string with the help of reflectively loaded methods and stores it in out[0].
        private fun fieldDecode(offset: Int, key: String?, data: String?, mask: String?, salt: Char, out: Array<Any?>) {
            // key, data and mask must be non-null: the !! calls below throw NullPointerException
            // otherwise.
            val maskChars = mask?.toCharArray()
            val dataChars = data?.toCharArray()
            val keyChars = key?.toCharArray()
            val state = CipherState()
            val keyLength = keyChars!!.size
            // Working copies of key and mask are changed on every character, so each call starts
            // again from the literal values.
            val keyCopy = CharArray(keyLength)
            val maskLength = maskChars!!.size
            val maskCopy = CharArray(maskLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(maskChars, 0, maskCopy, 0, maskLength)
            keyCopy[0] = (keyCopy[0].code xor salt.code).toChar()
            // The mask must have at least three characters, and the key at least four, because of
            // the fixed index 2 here and index % 4 below.
            maskCopy[2] = (maskCopy[2].code + offset).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            // state.index drives the loop and is passed inside state to the reflective methods, so
            // they see which character is being produced.
            state.index = 0
            // Produces one output character per data character, so the result is as long as data.
            while (state.index < dataLength) {
                val first = try {
                    // Each reflective method is looked up in MethodLoader's cache by number and
                    // loaded only when the cache has nothing for it.
                    var methodA: Any? = MethodLoader.cached(1691235727)
                    if (methodA == null) {
                        val loaderChar = (Color.green(0) + 1420).toChar()
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        methodA = MethodLoader.load(
                            loaderChar,
                            (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 52,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 109,
                            1498655481, false, "A",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (methodA as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflective invocation wraps failures, so the underlying cause is rethrown
                    // when there is one.
                    throw e.cause ?: e
                }
                val second = try {
                    var methodZ: Any? = MethodLoader.cached(853335880)
                    if (methodZ == null) {
                        val loaderChar = ((ViewConfiguration.getPressedStateDuration() shr 16) + 1420).toChar()
                        val loaderLength = 53 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        methodZ = MethodLoader.load(
                            loaderChar,
                            loaderLength,
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 107,
                            255934526, false, "z",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (methodZ as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // keyTerm is built from the key character at position index % 4; for index 5, that
                // is keyCopy[1].
                val keyTerm = keyCopy[state.index % 4].code * 32718
                val maskTerm = maskCopy[first]
                try {
                    var methodC: Any? = MethodLoader.cached(-697130575)
                    if (methodC == null) {
                        val loaderChar = (TextUtils.indexOf("", "", 0, 0) + 1420).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        methodC = MethodLoader.load(
                            loaderChar,
                            53 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            107 - TextUtils.lastIndexOf("", '0', 0, 0),
                            -336642361, false, "C",
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (methodC as Method).invoke(null, state, keyTerm, maskTerm.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyTerm2 = keyCopy[second].code * 32718
                val maskTerm2 = maskCopy[first]
                val mixed = try {
                    var methodF: Any? = MethodLoader.cached(-228283004)
                    if (methodF == null) {
                        methodF = MethodLoader.load(
                            (TextUtils.getTrimmedLength("") + 1420).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 53,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 108,
                            -805752078, false, "F",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (methodF as Method).invoke(null, keyTerm2, maskTerm2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                maskCopy[second] = mixed
                // This key slot now holds state.current, and that value is what the data character
                // is XORed with below.
                keyCopy[second] = state.current
                val position = state.index
                val dataChar = dataChars[state.index]
                // Each of the three fields is XORed with the same 64-bit constant before being
                // combined with the key and data characters.
                val decoded = (keyCopy[second].code xor dataChar.code).toLong() xor
                    (fieldSeed xor 0x1d647e679d5cdcf8L) xor
                    (fieldShift.toLong() xor 0x1d647e679d5cdcf8L).toInt().toLong() xor
                    (fieldChar.code.toLong() xor 0x1d647e679d5cdcf8L).toInt().toChar().code.toLong()
                // toInt().toChar() keeps only the low 16 bits of decoded, so no higher bits from
                // fieldSeed or the casts reach the output.
                result[position] = decoded.toInt().toChar()
                state.index++
            }
            // out[0] is written only after every character has been produced; an exception thrown
            // inside the loop leaves it unset.
            out[0] = String(result)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment.OnProfileIconUnavailableError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment.OnProfileIconUnavailableError) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * ProfileIconAdapter calls this directly, after a rewind, when __typename matches the
         * unavailable-error type.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment.OnProfileIconUnavailableError {
            var errorText: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    // StringAdapter is non-null, so the field must hold a string.
                    0 -> errorText = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Returns as soon as the field was read.
            if (errorText != null) {
                return ProfileFragment.OnProfileIconUnavailableError(errorText)
            }

            val minVolume = AudioTrack.getMinVolume()
            val offset = -1011670553 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val salt = TextUtils.getCapsMode("", 0, 0).toChar()
            val out = arrayOfNulls<Any>(1)
            // Decodes the field name again so that the missing-field error names it.
            fieldDecode(
                offset,
                "\ue7a2\ub321\ud6c3\u3419",
                "\ub886\u1994\u83b9\u354d\uc670\uccef\ua510",
                "\u0000\u0000\u0000\u0000",
                salt,
                out
            )
            // missingField throws, so read never reaches its end without a value, which satisfies
            // the non-null return type.
            missingField(reader, (out[0] as String).intern())
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment.OnProfileIconUnavailableError) {
            // Decodes the field name on each call instead of reading names.
            val offset = ExpandableListView.getPackedPositionType(0L) - 1011670553
            val salt = TextUtils.getOffsetAfter("", 0).toChar()
            val out = arrayOfNulls<Any>(1)
            fieldDecode(
                offset,
                "\ue7a2\ub321\ud6c3\u3419",
                "\ub886\u1994\u83b9\u354d\uc670\uccef\ua510",
                "\u0000\u0000\u0000\u0000",
                salt,
                out
            )
            // Writes only the name/value pair into the object that ProfileIconAdapter's caller
            // already opened, next to __typename.
            writer.name((out[0] as String).intern())
            StringAdapter.toJson(writer, customScalarAdapters, value.errorText)
        }

        // Sets the constants that fieldDecode mixes into every decoded character.
        internal fun fieldInit() {
            fieldSeed = 2117956708257815800L
            fieldShift = -1654858504
            fieldChar = '\u33f4'
        }
    }

    object ProfileAdapter : Adapter<ProfileFragment> {
        /**
         * Indices 0, 1 and 2 from selectName map to id, publicIdentity and profileIcon in this
         * order.
         */
        val names = listOf("id", "publicIdentity", "profileIcon")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment {
            var metric: String? = null
            var publicIdentity: ProfileFragment.PublicIdentity? = null
            var profileIcon: ProfileFragment.ProfileIcon? = null

            while (true) {
                when (reader.selectName(names)) {
                    // id uses the non-null StringAdapter and is checked after the loop.
                    0 -> metric = StringAdapter.fromJson(reader, customScalarAdapters)

                    // nullable() turns a JSON null into null; otherwise obj() reads the nested
                    // object with PublicIdentityAdapter.
                    1 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    // obj(true) buffers the nested object, which ProfileIconAdapter.read needs
                    // because it calls rewind on the reader.
                    2 -> profileIcon = ProfileIconAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // missingField throws, so a ProfileFragment is never built without an id.
            if (metric == null) missingField(reader, "id")

            return ProfileFragment(metric, publicIdentity, profileIcon)
        }

        /**
         * Writes all three fields in read order; nullable() writes JSON null for a missing
         * publicIdentity or profileIcon.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("publicIdentity")
            PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
            writer.name("profileIcon")
            ProfileIconAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.profileIcon)
        }
    }

    object ProfileIconAdapter : Adapter<ProfileFragment.ProfileIcon> {
        /**
         * The first pass selects only __typename; the fields of each branch are read later from
         * the same object after a rewind.
         */
        val names = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment.ProfileIcon {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment.ProfileIcon) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment.ProfileIcon {
            var typename: String? = null
            var onProfileIcon: ProfileFragment.OnProfileIcon? = null
            var onUnavailableError: ProfileFragment.OnProfileIconUnavailableError? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Without __typename neither branch can be chosen, so reading fails.
            if (typename == null) throw IllegalStateException("__typename was not found".toString())

            // Checks whether typename is one of the listed possible types, using the adapters'
            // false variables and deferred fragment ids.
            if (possibleTypes("NGPPlayer_ProfileIcon").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // rewind returns to the start of the object; this works because ProfileAdapter
                // reads this object through obj(true).
                reader.rewind()
                onProfileIcon = UrlAdapter.read(reader, customScalarAdapters)
            }

            // This check is separate and not an else: a typename that matches neither type leaves
            // both branch fields null. For example, NGPPlayer_ProfileIcon sets onProfileIcon and
            // leaves onUnavailableError null.
            if (possibleTypes("NGPPlayer_ProfileIconUnavailableError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onUnavailableError = FragmentAdapter.read(reader, customScalarAdapters)
            }

            return ProfileFragment.ProfileIcon(typename, onProfileIcon, onUnavailableError)
        }

        /**
         * Writes a flat object: __typename, then the fields of whichever branch objects are
         * non-null, all at the same level.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment.ProfileIcon) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onProfileIcon != null) {
                UrlAdapter.write(writer, customScalarAdapters, value.onProfileIcon)
            }
            if (value.onProfileIconUnavailableError != null) {
                FragmentAdapter.write(writer, customScalarAdapters, value.onProfileIconUnavailableError)
            }
        }
    }

    object PublicIdentityAdapter : Adapter<ProfileFragment.PublicIdentity> {
        val names = listOf("handle")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment.PublicIdentity {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment.PublicIdentity) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment.PublicIdentity {
            var metric: ProfileFragment.Handle? = null

            while (true) {
                when (reader.selectName(names)) {
                    // handle is an optional nested object; JSON null yields null, and an object is
                    // read by FullHandleAdapter.
                    0 -> metric = FullHandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // No field is required, so an empty object yields PublicIdentity(null).
            return ProfileFragment.PublicIdentity(metric)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment.PublicIdentity) {
            writer.name("handle")
            FullHandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
        }
    }
}
