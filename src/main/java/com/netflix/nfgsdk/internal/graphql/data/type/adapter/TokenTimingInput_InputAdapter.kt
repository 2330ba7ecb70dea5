/*
 * Serializes a TokenTimingInput into GraphQL request JSON with up to three keys: token, a second
 * key whose name is decoded at run time, and durationMs. Each key is written only when its
 * Optional is Present. toJson delegates to writeFields, which gets the second name from
 * decodeString; decodeString runs 16 rounds over character pairs using the four char keys and
 * steps fetched from MethodRegistry. fromJson always ends in an exception. The counters and
 * cursors are mutable state on the object, shared by every call and updated modulo 128.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.mediaclient.reflect.MethodRegistry
import com.netflix.nfgsdk.internal.graphql.`data`.type.TokenTimingInput
import com.stringcipher.state.CipherCursor
import java.lang.reflect.Method

public object TokenTimingInput_InputAdapter : Adapter<TokenTimingInput> {
  private var cursorA: Int = 0

  private var cursorB: Int = 1

  /**
   * These are the round keys for decodeString. initKeys sets them from init, so they keep their
   * zero defaults only until the object is first initialized.
   */
  private var keyA: Char = '\u0000'

  private var keyB: Char = '\u0000'

  private var keyC: Char = '\u0000'

  private var keyD: Char = '\u0000'

  // Bookkeeping counters; their parity checks guard the traps below.
  private var counterA: Int = 1

  private var counterB: Int = 1

  private var counterC: Int = 0

  private var counterD: Int = 0

  init {
    initKeys()
    // Because counterA is still 1 here, the seed is 56, so counterD becomes 56 and the even seed
    // skips the throw.
    val seed: Int = counterA + 55
    counterD = seed % 128
    if (seed % 2 != 0) {
      throw NullPointerException()
    }
  }

  public override fun fromJson(reader: JsonReader, apiadapters: CustomScalarAdapters):
      TokenTimingInput {
    counterB = (counterC + 89) % 128
    // readInput always throws, so the lines after it never run and fromJson never returns a value.
    val input: TokenTimingInput = readInput(reader, apiadapters)
    val check: Int = counterC + 49
    counterB = check % 128
    if (check % 2 == 0) {
      throw NullPointerException()
    }
    return input
  }

  public override fun toJson(
    writer: JsonWriter,
    apiadapters: CustomScalarAdapters,
    `value`: TokenTimingInput,
  ) {
    counterC = (counterB + 29) % 128
    writeFields(writer, apiadapters, value)
    counterB = (counterC + 1) % 128
  }

  private fun readInput(reader: JsonReader, apiadapters: CustomScalarAdapters): TokenTimingInput {
    throw IllegalStateException("Input type used in output position")
  }

  private fun writeFields(
    writer: JsonWriter,
    apiadapters: CustomScalarAdapters,
    `value`: TokenTimingInput,
  ) {
    counterC = (counterB + 25) % 128
    if (value.token is Optional.Present) {
      counterB = (counterC + 57) % 128
      writer.name("token")
      NullableStringAdapter.present().toJson(writer, apiadapters, value.token)
    }
    if (value.textValue is Optional.Present) {
      val nameLength: Int = 5 - TextUtils.getOffsetAfter("", 0)
      val decoded: Array<Any?> = arrayOfNulls(1)
      decodeString("\uf6be\u8ba3\udc6f\u89dd\u28d2\u47b6", nameLength, decoded)
      writer.name((decoded[0] as java.lang.String).intern())
      NullableStringAdapter.present().toJson(writer, apiadapters, value.textValue)
    }
    if (value.durationMs is Optional.Present) {
      writer.name("durationMs")
      NullableIntAdapter.present().toJson(writer, apiadapters, value.durationMs)
      counterC = (counterB + 75) % 128
    }
  }

  // Decodes a field name with a 16-round block cipher whose round and advance steps are
  // resolved reflectively.
  private fun decodeString(
    encoded: String,
    length: Int,
    result: Array<Any?>,
  ) {
    cursorB = (cursorA + 89) % 128
    val param: CharArray = encoded.toCharArray()
    val cursor: CipherCursor = CipherCursor()
    val buffer: CharArray = CharArray(param.size)
    cursor.position = 0
    val bufferArr: CharArray = CharArray(2)
    // Each pass decodes one two-character block, so encoded must have an even length; an odd
    // length would make the read at position + 1 go out of bounds.
    while (cursor.position < param.size) {
      cursorB = (cursorA + 99) % 128
      bufferArr[0] = param[cursor.position]
      bufferArr[1] = param[cursor.position + 1]
      // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so each round mixes in
      // a different value.
      var sum: Int = 58224
      try {
        for (round: Int in 0 until 16) {
          val right: Char = bufferArr[1]
          val left: Char = bufferArr[0]
          // The left half is added to sum, and the result is XORed with the left half shifted by 4
          // plus keyC, which is first combined with a fixed constant and cut to a 16-bit char.
          val mixedLeft: Int = (left.code + sum) xor ((left.code shl 4) +
              (keyC.code.toLong() xor -0x207553dcb5a5f35fL).toInt().toChar().code)
          val shiftedLeft: Int = left.code ushr 5
          // The step is looked up by id first and loaded only on a miss, declared with four int
          // parameters. The same registry entry also serves the second half-round.
          var firstStep: Any? = MethodRegistry.find(2077266193)
          if (firstStep == null) {
            val threadTime: Long = SystemClock.currentThreadTimeMillis()
            firstStep = MethodRegistry.load(
                (1420 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                54 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                KeyEvent.getModifierMetaStateMask().toByte() + 109, 1179455079, false, "s",
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
          }
          // The step combines the right half with the mixed left value, the shifted left value and
          // keyD, and its result replaces the right half.
          val newRight: Char = (firstStep as Method).invoke(null, right.code, mixedLeft,
              shiftedLeft, keyD.code) as Char
          bufferArr[1] = newRight
          val currentLeft: Char = bufferArr[0]
          val mixedRight: Int = (newRight.code + sum) xor ((newRight.code shl 4) +
              (keyA.code.toLong() xor -0x207553dcb5a5f35fL).toInt().toChar().code)
          val shiftedRight: Int = newRight.code ushr 5
          var secondStep: Any? = MethodRegistry.find(2077266193)
          if (secondStep == null) {
            secondStep = MethodRegistry.load(
                (1420 - TextUtils.getOffsetAfter("", 0)).toChar(),
                ExpandableListView.getPackedPositionType(0L) + 53,
                108 - (ViewConfiguration.getScrollDefaultDelay() shr 16), 1179455079, false, "s",
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
          }
          // This half-round mirrors the first one, using the new right half with keyA and keyB to
          // replace the left half.
          bufferArr[0] = (secondStep as Method).invoke(null, currentLeft.code, mixedRight,
              shiftedRight, keyB.code) as Char
          sum -= 40503
        }
        buffer[cursor.position] = bufferArr[0]
        buffer[cursor.position + 1] = bufferArr[1]
        // The advance step receives the cursor as both arguments and has to move cursor.position
        // forward, because the while loop ends only when the position reaches the array size.
        var advance: Any? = MethodRegistry.find(-1420326992)
        if (advance == null) {
          advance = MethodRegistry.load(
              (1420 - (Process.myTid() shr 22)).toChar(),
              (ViewConfiguration.getJumpTapTimeout() shr 16) + 53,
              (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 108, -1765140282, false, "r",
              arrayOf<Class<*>>(Any::class.java, Any::class.java))
        }
        (advance as Method).invoke(null, cursor, cursor)
      } catch (e: Throwable) {
        // Method.invoke wraps anything the target throws in InvocationTargetException, so the
        // cause is rethrown to surface the original error.
        val cause: Throwable? = e.cause
        if (cause != null) {
          throw cause
        }
        throw e
      }
    }
    // Only the first length characters are kept, which drops any trailing characters of the last
    // block.
    val text: String = String(buffer, 0, length)
    val check: Int = cursorB + 93
    cursorA = check % 128
    if (check % 2 != 0) {
      val trap: Int = 90 / 0
      result[0] = text
      return
    }
    result[0] = text
  }

  private fun initKeys() {
    keyA = '\ua99b'
    keyB = '\u26ca'
    keyC = '\u4bf4'
    keyD = '\u046c'
  }
}
