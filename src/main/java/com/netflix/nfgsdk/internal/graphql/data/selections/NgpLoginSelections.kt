/*
 * Builds the Apollo compiled selection tree for an ngpLogin field that takes credentials and
 * recaptchaResult variables. It branches on __typename into success (account fragment), failure
 * (cause plus a value wrapper) and signup-required (flow-state fragment) shapes. The object's
 * initializers run top to bottom: the key chars are set first, then the lists are built from leaf
 * to root, and one field name comes from the private decode routine. decode mixes its input in
 * two-char blocks over 16 rounds, and each half-step calls a method resolved through
 * MethodRegistry. The counter fields are touched only by parity checks that don't change which
 * list root returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.mediaclient.reflect.MethodRegistry
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCauseType
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureType
import com.netflix.nfgsdk.internal.graphql.data.type.LoginResultType
import com.netflix.nfgsdk.internal.graphql.data.type.RootOperationType
import com.netflix.nfgsdk.internal.graphql.data.type.SignupFlowStateType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.ValueWrapperType
import com.strings.cipher.CipherState
import java.lang.reflect.Method

public object NgpLoginSelections {

  // Counters feeding the control-flow checks.
  private var decodeCounter: Int = 0
  /**
   * The *Result fields only ever receive step % 128, and none of the shown code reads them back.
   */
  private var decodeCounterResult: Int = 1
  private var accessCounter: Int = 1
  private var accessCounterResult: Int = 0
  private var initCounter: Int = 0
  private var initCounterResult: Int = 1

  private var key0: Char = '\u0000'
  private var key1: Char = '\u0000'
  private var key2: Char = '\u0000'
  private var key3: Char = '\u0000'

  init {
    initKeys()
  }
  
  private val accountSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", StringType.Companion
        .type().notNull())
        .build(),
      CompiledFragment.Builder("Account", listOf("Account"))
        .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AccountFragmentSelections
          .root())
        .build()
  )
  
  /**
   * account is non-null in this branch, and its sub-selections come from the Account fragment
   * list.
   */
  private val accountFieldSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("account",
          com.netflix.nfgsdk.internal.graphql.data.type.AccountType.Companion
        .type().notNull())
        .selections(accountSelections)
        .build()
  )
  
  private val valueSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("value", StringType.Companion
        .type())
        .build()
  )

  /**
   * Worked length: convertQuartSecToDecDegrees(0) returns 0.0, so the sign term is 0 and length is
   * 7. decode writes its String into decoded[0], which is then interned.
   */
  private val decodedFieldName: String = run {
    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
    val length = 7 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
    val decoded = arrayOfNulls<Any>(1)
    decode("", length, decoded)
    (decoded[0] as String).intern()
  }
  
  /**
   * cause is non-null and gets the constant argument true rather than a variable. The second
   * field's name is decodedFieldName, which is declared above, so it is already set when this list
   * is built.
   */
  private val errorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("cause",
          LoginFailureCauseType.Companion
        .type().notNull())
        .arguments(listOf(
          CompiledArgument.Builder(LoginFailureType.Companion.causeArgument())
            .value(true)
            .build()))
        .build(),
      CompiledField.Builder(decodedFieldName, ValueWrapperType.Companion
        .type())
        .selections(valueSelections)
        .build(),
      CompiledField.Builder("__typename", StringType.Companion
        .type().notNull())
        .build()
  )
  
  private val flowStateSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", StringType.Companion
        .type().notNull())
        .build(),
      CompiledFragment.Builder("NGPSignupFlowState", listOf("NGPSignupFlowState"))
        .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections
          .root())
        .build()
  )
  
  /**
   * flowState is nullable, and its contents come from the NGPSignupFlowState fragment.
   */
  private val flowStateFieldSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("flowState", SignupFlowStateType.Companion
        .type())
        .selections(flowStateSelections)
        .build()
  )
  
  private val loginSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", StringType.Companion
        .type().notNull())
        .build(),
      CompiledFragment.Builder("LoginSuccess", listOf("LoginSuccess"))
        .selections(accountFieldSelections)
        .build(),
      CompiledFragment.Builder("LoginFailure", listOf("LoginFailure"))
        .selections(errorSelections)
        .build(),
      CompiledFragment.Builder("NGPSignupRequired", listOf("NGPSignupRequired"))
        .selections(flowStateFieldSelections)
        .build()
  )
  
  /**
   * ngpLogin is nullable. Its two arguments are bound to the operation variables credentials and
   * recaptchaResult, and its sub-selection is the three-way type switch in loginSelections.
   */
  private val ngpLoginSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("ngpLogin", LoginResultType.Companion
        .type())
        .arguments(listOf(
          CompiledArgument.Builder(
              RootOperationType.Companion.ngpLoginCredentialsArgument())
            .value(CompiledVariable("credentials"))
            .build(),
          CompiledArgument.Builder(
              RootOperationType.Companion.ngpLoginRecaptchaResultArgument())
            .value(CompiledVariable("recaptchaResult"))
            .build()))
        .selections(loginSelections)
        .build()
  )

  init {
    // Trace: initCounter is 0, so step is 43, initCounterResult becomes 43, and the odd step skips
    // the branch body.
    val step = initCounter + 43
    initCounterResult = step % 128
    if (step % 2 == 0) {
      val trap = 46 / 0
    }
  }

  @JvmStatic
  public val root: List<CompiledSelection>
  	get() {
      val unused = 2 % 2
      // accessCounter is never reassigned, so every call takes the same path. 1 + 81 = 82 is even,
      // so the else branch runs; then 1 + 93 = 94 is also even. Both branches pick
      // ngpLoginSelections.
      var counter = accessCounter
      val step = counter + 81
      accessCounterResult = step % 128
      val selections: List<CompiledSelection>
      if (step % 2 != 0) {
        selections = ngpLoginSelections
        val trap = 99 / 0
      } else {
        selections = ngpLoginSelections
      }
      counter += 93
      accessCounterResult = counter % 128
      if (counter % 2 != 0) {
        val trap = 31 / 0
      }
      return selections
    }

  @JvmStatic
  internal fun initKeys() {
    key2 = '\ued2e'
    key3 = '\uc819'
    key0 = '\uba00'
    key1 = '\uce41'
  }

  // Decodes the string in two-char blocks over 16 rounds; each round step runs a reflectively resolved method.
  private fun decode(encoded: String?, length: Int, out: Array<Any?>) {
    val unused = 2 % 2
    val source: CharArray?
    if (encoded != null) {
      // decodeCounter is 0, so step is 19, which is odd and takes the else branch. Both branches
      // produce the same toCharArray result.
      val step = decodeCounter + 19
      decodeCounterResult = step % 128
      if (step % 2 == 0) {
        source = encoded.toCharArray()
        val trap = 34 / 0
      } else {
        source = encoded.toCharArray()
      }
    } else {
      source = null
    }
    // A null encoded reaches here as null and the cast throws, so callers must pass a non-null
    // string.
    val chars = source as CharArray
    val state = CipherState()
    val result = CharArray(chars.size)
    state.position = 0
    val block = CharArray(2)
    // Each pass reads position and position + 1, so the input needs an even length.
    while (state.position < chars.size) {
      block[0] = chars[state.position]
      block[1] = chars[state.position + 1]
      // sum starts at 58224 and drops by 40503 each round in wrapping Int arithmetic: 17721 after
      // round 1, then -22782.
      var sum = 58224
      var round = 0
      while (round < 16) {
        val step = decodeCounter + 81
        decodeCounterResult = step % 128
        val parity = step % 2
        val right = block[1]
        val left = block[0]
        val mixedLeft = (left.code + sum) xor
            ((left.code shl 4) + (key0.code.toLong() xor 0xdf8aac234a5a0ca1uL.toLong()).toInt().toChar().code)
        val shiftedLeft = left.code ushr 5
        val firstKey = key1
        // The new right char comes from a reflective call with the arguments (right, mixedLeft,
        // shiftedLeft, key1).
        val newRight = try {
          val args = arrayOfNulls<Any>(4)
          args[3] = firstKey.code
          args[2] = shiftedLeft
          args[1] = mixedLeft
          args[0] = right.code
          // The method is looked up by id first and loaded only when the lookup returns null.
          var method: Any? = MethodRegistry.find(2077266193)
          if (method == null) {
            val complexToFloat = TypedValue.complexToFloat(0)
            method = MethodRegistry.load(((KeyEvent.getMaxKeyCode() shr 16) + 1420).toChar(),
                53 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                107 - TextUtils.lastIndexOf("", '0', 0, 0), 1179455079, false, "",
                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
          // Rethrowing its cause surfaces the original exception, and e itself is thrown when
          // there is no cause, such as a failed cast.
          throw e.cause ?: e
        }
        // The right half is updated before mixedRight is computed, so the second half-step works
        // from the new value.
        block[1] = newRight
        val currentLeft = block[0]
        val mixedRight = (newRight.code + sum) xor
            ((newRight.code shl 4) + (key2.code.toLong() xor 0xdf8aac234a5a0ca1uL.toLong()).toInt().toChar().code)
        val shiftedRight = newRight.code ushr 5
        val secondKey = key3
        val newLeft = try {
          val args = arrayOfNulls<Any>(4)
          args[3] = secondKey.code
          args[2] = shiftedRight
          args[1] = mixedRight
          args[0] = currentLeft.code
          // It uses the same id as the first half-step, so both half-steps resolve to one method.
          var method: Any? = MethodRegistry.find(2077266193)
          if (method == null) {
            method = MethodRegistry.load((ExpandableListView.getPackedPositionChild(0L) + 1421).toChar(),
                53 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                108 - (ViewConfiguration.getTouchSlop() shr 8), 1179455079, false, "",
                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        block[0] = newLeft
        sum -= 40503
        round++
      }
      result[state.position] = block[0]
      result[state.position + 1] = block[1]
      // state.position changes only inside this call, so the outer loop ends only if this method
      // advances it.
      try {
        val args = arrayOfNulls<Any>(2)
        args[1] = state
        args[0] = state
        var method: Any? = MethodRegistry.find(-1420326992)
        if (method == null) {
          val complexToFloat = TypedValue.complexToFloat(0)
          method = MethodRegistry.load(((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1420).toChar(),
              (ViewConfiguration.getLongPressTimeout() shr 16) + 53,
              107 - TextUtils.lastIndexOf("", '0', 0, 0), -1765140282, false, "",
              arrayOf<Class<*>>(Any::class.java, Any::class.java))
        }
        (method as Method).invoke(null, *args)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    // The first length chars of result become the output string.
    out[0] = String(result, 0, length)
  }
}
