/*
 * Converts an alert object between GraphQL JSON and AlertFields, covering its title, body, error
 * code, dismiss action and secondary action. AlertFieldsAdapter drives the conversion, handing
 * each nested object to its own adapter object, which in turn hands label, title and body contents
 * to CpuMetrics.FragmentAdapter. Reading goes fromJson → read → per-field adapters, and writing
 * goes toJson → write in a fixed name order. AlertFieldsAdapter also keeps counters, updated
 * modulo 128, that every call reads and rewrites, and it builds one field name at class
 * initialisation and one on each write through decodeString.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.decoder.runtime.DecodeState
import com.netflix.mediaclient.runtime.ReflectionLoader
import java.lang.reflect.Method

/**
 * Groups the adapters; only AlertFieldsAdapter holds mutable state, and the nested adapters keep
 * none.
 */
object CompositeMetricsCollectorBuilder {
  /**
   * Singleton, so the counters below are shared by every thread and call that uses this adapter.
   */
  object AlertFieldsAdapter : Adapter<AlertFields> {
    /**
     * Only read in decodeString, where it is offset and the result, modulo 128, goes into
     * decodeStepB.
     */
    private var decodeStepA: Int = 0

    private var decodeStepB: Int = 1

    private var initStep: Int = 0

    // Control-flow counters: stepB always stays odd and stepA even, so the parity checks never throw.
    private var stepA: Int = 0

    /**
     * Read and rewritten by fromJson, toJson, read and write, always reduced modulo 128.
     */
    private var stepB: Int = 1

    /**
     * Passed as the second argument to the reflective character transform in decodeString, so
     * initDecodeKey must run before the first decode.
     */
    private var decodeKey: Int = 0

    /**
     * Holds initStep + 5 modulo 128 after init; with initStep at 0 that is 5.
     */
    private var initParity: Int = 1

    /**
     * Index order is a contract with read: 0 title, 1 body, 2 errorCode, 3 dismissAction, 4
     * secondaryAction.
     */
    @JvmField
    val fieldNames: List<String>

    const val bufferSize: Int = 8

    /**
     * Runs once, the first time the object is touched; the key is set first because decodeString
     * uses it.
     */
    init {
      initDecodeKey()
      // Only the sign of the CPU time matters: the offset becomes 124, 125 or 126 for a negative,
      // zero or positive value.
      val cpuTime = Process.getElapsedCpuTime()
      val decoded = arrayOfNulls<Any>(1)
      decodeString(
        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1,
        (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 125,
        "",
        true,
        TextUtils.indexOf("", "") + 7,
        decoded
      )
      // The second entry is built at runtime by decodeString, and read maps a selectName result of
      // 1 to body.
      fieldNames = listOf(
        "title",
        (decoded[0] as String).intern(),
        "errorCode",
        "dismissAction",
        "secondaryAction"
      )
      // With initStep at 0 the check is 5, which is odd, so this path does not throw.
      val check = initStep + 5
      initParity = check % 128
      if (check % 2 == 0) {
        throw NullPointerException()
      }
    }

    /**
     * Delegates to read and then updates the counters. Starting from stepB = 1, read sees 30 and
     * proceeds, leaving stepA at 30, so stepB then becomes (30 + 95) % 128 = 125, which is odd and
     * passes the check.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields {
      val before = stepB + 79
      stepA = before % 128
      val value = read(reader, adapters)
      val after = stepA + 95
      stepB = after % 128
      if (after % 2 == 0) {
        throw NullPointerException()
      }
      return value
    }

    /**
     * Mirrors fromJson for writing: it sets stepA before delegating and checks stepA + 63
     * afterwards.
     */
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AlertFields
    ) {
      val before = stepB + 123
      stepA = before % 128
      write(writer, adapters, value)
      val after = stepA + 63
      stepB = after % 128
      if (after % 2 == 0) {
        throw NullPointerException()
      }
    }

    /**
     * Fields absent from the JSON stay null, and a key that repeats overwrites the earlier value.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields {
      val step = stepB + 29
      stepA = step % 128
      // Throws whenever stepB is even, because stepB + 29 is then odd.
      if (step % 2 != 0) {
        throw ArithmeticException("/ by zero")
      }
      var title: AlertFields.Title? = null
      var body: AlertFields.Body? = null
      var errorCode: String? = null
      var dismissAction: AlertFields.DismissAction? = null
      var secondaryAction: AlertFields.SecondaryAction? = null

      // Ends at the first selectName result outside 0..4, such as when the object has no more
      // names.
      loop@ while (true) {
        when (reader.selectName(fieldNames)) {
          // The buffered object adapter is needed because TitleAdapter and BodyAdapter call
          // reader.rewind(), which works on a buffered reader. A JSON null gives null through
          // nullable().
          0 -> title = TitleAdapter.obj(true).nullable().fromJson(reader,
              adapters)
          1 -> body = BodyAdapter.obj(true).nullable().fromJson(reader,
              adapters)
          // Also updates stepA from stepB, the only branch of this loop that touches the counters.
          2 -> {
            errorCode = NullableStringAdapter.fromJson(reader,
                adapters)
            val next = stepB + 125
            stepA = next % 128
          }
          // DismissActionAdapter never rewinds, so the unbuffered object adapter is enough here.
          3 -> dismissAction = DismissActionAdapter.obj().nullable().fromJson(reader,
              adapters)
          4 -> secondaryAction = SecondaryActionAdapter.obj().nullable().fromJson(reader, adapters)
          else -> break@loop
        }
      }
      // Nested objects are built before this constructor runs, so any failure inside them
      // propagates out of read.
      return AlertFields(title, body, errorCode, dismissAction,
          secondaryAction)
    }

    /**
     * Writes every field in a fixed order, including null values, each through the same adapter
     * read uses for it.
     */
    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AlertFields
    ) {
      val before = stepB + 101
      stepA = before % 128
      writer.name("title")
      TitleAdapter.obj(true).nullable().toJson(writer,
          adapters, value.title)
      // The name written before body is rebuilt on every call, with arguments that differ from
      // those used in init.
      val decoded = arrayOfNulls<Any>(1)
      decodeString(
        -KeyEvent.getModifierMetaStateMask().toByte(),
        KeyEvent.getDeadChar(0, 0) + 126,
        "",
        true,
        7 - Color.alpha(0),
        decoded
      )
      // intern() makes equal names share a single String instance.
      writer.name((decoded[0] as String).intern())
      BodyAdapter.obj(true).nullable().toJson(writer,
          adapters, value.body)
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, adapters,
          value.errorCode)
      writer.name("dismissAction")
      DismissActionAdapter.obj().nullable().toJson(writer,
          adapters, value.dismissAction)
      writer.name("secondaryAction")
      SecondaryActionAdapter.obj().nullable().toJson(writer, adapters, value.secondaryAction)
      // Throws when stepA + 105 is even, after all fields have already been written to the writer.
      val after = stepA + 105
      stepB = after % 128
      if (after % 2 == 0) {
        throw NullPointerException()
      }
    }

    // Rebuilds an obfuscated string: each character is shifted and passed through reflectively loaded routines,
    // then the result is optionally rotated and reversed.
    private fun decodeString(
      rotation: Int,
      offset: Int,
      encoded: String?,
      reverse: Boolean,
      length: Int,
      out: Array<Any?>
    ) {
      // A null input leaves source null, and the loop below then dereferences it with !!.
      val source: CharArray?
      if (encoded != null) {
        val step = decodeStepA + 35
        decodeStepB = step % 128
        source = encoded.toCharArray()
      } else {
        source = null
      }
      // Carries the loop index, the current character and the rotation between this method and the
      // reflective routines.
      val state = DecodeState()
      var result = CharArray(length)
      state.index = 0
      // The loop body never changes state.index itself, so the loop ends only because the
      // reflectively resolved routine moves the index.
      while (state.index < length) {
        state.current = source!![state.index]
        // Shifts each source character by offset before it is transformed; for example, a code of
        // 10 with offset 125 becomes 135.
        result[state.index] = (offset + state.current.code).toChar()
        val position = state.index
        val ch = result[position]
        val key = decodeKey
        // Resolves the method on demand when lookup returns null, then invokes it statically with
        // the character code and decodeKey and casts the result to Char.
        val transformed = try {
          var transform = ReflectionLoader.lookup(1942180658)
          if (transform == null) {
            transform = ReflectionLoader.resolve(
              ((ViewConfiguration.getTapTimeout() shr 16) + 1420).toChar(),
              53 - KeyEvent.getDeadChar(0, 0),
              TextUtils.getOffsetBefore("", 0) + 108,
              1314835524,
              false,
              "",
              arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )
          }
          (transform as Method).invoke(null, ch.code, key) as Char
        } catch (e: Throwable) {
          // Method.invoke wraps failures in InvocationTargetException, so rethrowing the cause
          // surfaces the original exception.
          throw e.cause ?: e
        }
        result[position] = transformed
        try {
          // Called with the same state object for both parameters, after the transformed character
          // has been stored.
          var advance = ReflectionLoader.lookup(515333295)
          if (advance == null) {
            advance = ReflectionLoader.resolve(
              ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 1420).toChar(),
              TextUtils.getTrimmedLength("") + 53,
              108 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
              590005209,
              false,
              "",
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Rotates the result left by rotation places; for length 4 and rotation 1, "abcd" becomes
      // "bcda". A rotation greater than length would make the array copies fail.
      if (rotation > 0) {
        val step = decodeStepA + 13
        decodeStepB = step % 128
        state.rotation = rotation
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        // Copies the first rotation characters from the snapshot to the tail of result, and the
        // next line fills the head from the rest.
        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
      }
      // Reverses after rotating, so "bcda" would come out as "adcb".
      if (reverse) {
        val step = decodeStepA + 95
        decodeStepB = step % 128
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
          // Reads from the end of result; like the first loop, it relies on the reflective routine
          // to advance state.index.
          reversed[state.index] = result[length - state.index - 1]
          try {
            var advance = ReflectionLoader.lookup(515333295)
            if (advance == null) {
              advance = ReflectionLoader.resolve(
                (1420 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                53 - View.MeasureSpec.makeMeasureSpec(0, 0),
                TextUtils.indexOf("", '0') + 109,
                590005209,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (advance as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        val done = decodeStepA + 41
        decodeStepB = done % 128
        result = reversed
      }
      // Returns the result through the single-slot array rather than a return value.
      out[0] = String(result)
    }

    /**
     * Sets the key that decodeString passes to the transform, and must be called before any
     * decode.
     */
    internal fun initDecodeKey() {
      decodeKey = -1811679341
    }
  }

  /**
   * Reads and writes an object with a single label field, and needs no buffering because it never
   * rewinds.
   */
  object DismissActionAdapter : Adapter<AlertFields.DismissAction> {
    @JvmField
    val fieldNames: List<String> = listOf("label")

    const val bufferSize: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        AlertFields.DismissAction {
      return read(reader, adapters)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AlertFields.DismissAction
    ) {
      write(writer, adapters, value)
    }

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields.DismissAction {
      var label: AlertFields.DismissLabel? = null

      // Stops as soon as selectName returns anything other than 0, leaving the label null if it
      // never appears.
      while (reader.selectName(fieldNames) == 0) {
        label = DismissLabelAdapter.obj(true).nullable().fromJson(reader,
            adapters)
      }
      return AlertFields.DismissAction(label)
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AlertFields.DismissAction
    ) {
      writer.name("label")
      DismissLabelAdapter.obj(true).nullable().toJson(writer,
          adapters, value.label)
    }
  }

  /**
   * Reads __typename and then rereads the same object as CpuMetrics fragment data.
   */
  object DismissLabelAdapter : Adapter<AlertFields.DismissLabel> {
    @JvmField
    val fieldNames: List<String> = listOf("__typename")

    const val bufferSize: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        AlertFields.DismissLabel {
      return read(reader, adapters)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AlertFields.DismissLabel
    ) {
      write(writer, adapters, value)
    }

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields.DismissLabel {
      var __typename: String? = null

      // Only the __typename key is collected here, and every other key is left to the fragment
      // adapter after the rewind.
      while (reader.selectName(fieldNames) == 0) {
        __typename = StringAdapter.fromJson(reader, adapters)
      }
      // Returns the reader to the start of the object so the fragment adapter sees all of its
      // fields, including those just read; this only works on the buffered reader created by
      // obj(true).
      reader.rewind()
      val cpuMetrics = CpuMetrics.FragmentAdapter.read(reader,
          adapters)
      // missingField throws, so a label without __typename fails instead of producing a partial
      // value.
      return AlertFields.DismissLabel(__typename ?: missingField(reader, "__typename"), cpuMetrics)
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AlertFields.DismissLabel
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters,
          value.__typename)
      // The fragment fields go into the same JSON object right after __typename, with no nested
      // object of their own.
      CpuMetrics.FragmentAdapter.write(writer, adapters,
          value.cpuMetrics)
    }
  }

  /**
   * Works the same way as DismissLabelAdapter but produces AlertFields.SecondaryLabel, so it also
   * depends on the caller buffering the object.
   */
  object SecondaryLabelAdapter : Adapter<AlertFields.SecondaryLabel> {
    @JvmField
    val fieldNames: List<String> = listOf("__typename")

    const val bufferSize: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        AlertFields.SecondaryLabel {
      return read(reader, adapters)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AlertFields.SecondaryLabel
    ) {
      write(writer, adapters, value)
    }

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields.SecondaryLabel {
      var __typename: String? = null

      while (reader.selectName(fieldNames) == 0) {
        __typename = StringAdapter.fromJson(reader, adapters)
      }
      reader.rewind()
      val cpuMetrics = CpuMetrics.FragmentAdapter.read(reader,
          adapters)
      return AlertFields.SecondaryLabel(__typename ?: missingField(reader, "__typename"), cpuMetrics)
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AlertFields.SecondaryLabel
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters,
          value.__typename)
      CpuMetrics.FragmentAdapter.write(writer, adapters,
          value.cpuMetrics)
    }
  }

  /**
   * Same read-then-rewind pattern as the label adapters, producing AlertFields.Body;
   * AlertFieldsAdapter wraps it with obj(true) so the rewind is allowed.
   */
  object BodyAdapter : Adapter<AlertFields.Body> {
    @JvmField
    val fieldNames: List<String> = listOf("__typename")

    const val bufferSize: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        AlertFields.Body {
      return read(reader, adapters)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AlertFields.Body
    ) {
      write(writer, adapters, value)
    }

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields.Body {
      var __typename: String? = null

      while (reader.selectName(fieldNames) == 0) {
        __typename = StringAdapter.fromJson(reader, adapters)
      }
      reader.rewind()
      val cpuMetrics = CpuMetrics.FragmentAdapter.read(reader,
          adapters)
      return AlertFields.Body(__typename ?: missingField(reader, "__typename"), cpuMetrics)
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AlertFields.Body
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters,
          value.__typename)
      CpuMetrics.FragmentAdapter.write(writer, adapters,
          value.cpuMetrics)
    }
  }

  /**
   * Like DismissActionAdapter, it holds only a label, here handed to SecondaryLabelAdapter.
   */
  object SecondaryActionAdapter : Adapter<AlertFields.SecondaryAction> {
    @JvmField
    val fieldNames: List<String> = listOf("label")

    const val bufferSize: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        AlertFields.SecondaryAction {
      return read(reader, adapters)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AlertFields.SecondaryAction
    ) {
      write(writer, adapters, value)
    }

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields.SecondaryAction {
      var label: AlertFields.SecondaryLabel? = null

      // The label is wrapped with obj(true) because SecondaryLabelAdapter rewinds the reader.
      while (reader.selectName(fieldNames) == 0) {
        label = SecondaryLabelAdapter.obj(true).nullable().fromJson(reader,
            adapters)
      }
      return AlertFields.SecondaryAction(label)
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AlertFields.SecondaryAction
    ) {
      writer.name("label")
      SecondaryLabelAdapter.obj(true).nullable().toJson(writer,
          adapters, value.label)
    }
  }

  /**
   * Same read-then-rewind pattern as BodyAdapter, producing AlertFields.Title for the title field
   * of AlertFieldsAdapter.
   */
  object TitleAdapter : Adapter<AlertFields.Title> {
    @JvmField
    val fieldNames: List<String> = listOf("__typename")

    const val bufferSize: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        AlertFields.Title {
      return read(reader, adapters)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AlertFields.Title
    ) {
      write(writer, adapters, value)
    }

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): AlertFields.Title {
      var __typename: String? = null

      while (reader.selectName(fieldNames) == 0) {
        __typename = StringAdapter.fromJson(reader, adapters)
      }
      // Without this rewind the fragment adapter would start after __typename and could miss
      // fields that appear before it.
      reader.rewind()
      val cpuMetrics = CpuMetrics.FragmentAdapter.read(reader,
          adapters)
      return AlertFields.Title(__typename ?: missingField(reader, "__typename"), cpuMetrics)
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AlertFields.Title
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters,
          value.__typename)
      // The CpuMetrics part must be written after __typename, matching the order in which read
      // expects the fields.
      CpuMetrics.FragmentAdapter.write(writer, adapters,
          value.cpuMetrics)
    }
  }
}
