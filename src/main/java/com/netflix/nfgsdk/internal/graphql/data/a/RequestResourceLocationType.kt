/*
 * Builds the Apollo compiled selection tree for the ngpAchievement_unlock mutation field and
 * exposes it through selections. The tree is assembled bottom-up, so each list must be declared
 * above the list that embeds it, because object properties initialize in textual order. The
 * nullable second field of the two error fragments gets its name at initialization from decode,
 * which needs key to be set by initKey first.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.cipher.block.CipherState
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.`data`.type.LoggingSource
import com.netflix.nfgsdk.internal.graphql.`data`.type.NameType
import com.netflix.nfgsdk.internal.graphql.`data`.type.TimestampType
import com.netflix.nfgsdk.internal.graphql.`data`.type.TimingEvent
import java.lang.reflect.Method

/**
 * Combines NGPAchievement_UnlockSuccess, NGPAchievement_UnknownAchievementError, NGPAchievement_ArchivedAchievementError.
 */
public object RequestResourceLocationType {
  /**
   * Stays null until initKey runs; decode fails at sizedKey!! if it is still null.
   */
  private var key: IntArray? = null

  /**
   * This block sits above the property initializers so that key exists before unknownErrorFields
   * and archivedErrorFields call decode.
   */
  init {
    initKey()
  }

  /**
   * All three fields are wrapped in _notNull, unlike the second field of the error fragments.
   */
  private val unlockSuccessFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "achievementName",
          type = CompiledGraphQL._notNull(NameType.Companion.type())
      ).build(),
      CompiledField.Builder(
          name = "idempotentKey",
          type = CompiledGraphQL._notNull(GraphQLString.Companion.type())
      ).build(),
      CompiledField.Builder(
          name = "unlockedAt",
          type = CompiledGraphQL._notNull(TimestampType.Companion.type())
      ).build()
  )

  private val unknownErrorFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "achievementName",
          type = CompiledGraphQL._notNull(NameType.Companion.type())
      ).build(),
      CompiledField.Builder(
          name = run {
            val out = arrayOfNulls<Any>(1)
            // Each pair of ints yields four chars, so four ints give eight chars;
            // View.resolveSizeAndState(0, 0, 0) returns 0, so the length is 7 and the last char is
            // dropped.
            decode(intArrayOf(-502859354, -1160203112, -1890517961, -161103510),
                7 - View.resolveSizeAndState(0, 0, 0), out)
            (out[0] as String).intern()
          },
          type = GraphQLString.Companion.type()
      ).build()
  )

  private val archivedErrorFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "achievementName",
          type = CompiledGraphQL._notNull(NameType.Companion.type())
      ).build(),
      CompiledField.Builder(
          name = run {
            val out = arrayOfNulls<Any>(1)
            // Color.alpha(0) is 0, so this uses the same data and length as unknownErrorFields,
            // and both error fragments select the same field name.
            decode(intArrayOf(-502859354, -1160203112, -1890517961, -161103510),
                Color.alpha(0) + 7, out)
            (out[0] as String).intern()
          },
          type = GraphQLString.Companion.type()
      ).build()
  )

  /**
   * Each inline fragment allows only one possible type, so the type named in __typename decides
   * which field list applies to an element.
   */
  private val achievementSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL._notNull(GraphQLString.Companion.type())
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPAchievement_UnlockSuccess",
          possibleTypes = listOf("NGPAchievement_UnlockSuccess")
      ).selections(
          unlockSuccessFields
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPAchievement_UnknownAchievementError",
          possibleTypes = listOf("NGPAchievement_UnknownAchievementError")
      ).selections(
          unknownErrorFields
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPAchievement_ArchivedAchievementError",
          possibleTypes = listOf("NGPAchievement_ArchivedAchievementError")
      ).selections(
          archivedErrorFields
      ).build()
  )

  /**
   * The result is a non-null list of non-null elements, and the single argument is bound to the
   * operation variable input.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpAchievement_unlock",
          type = CompiledGraphQL._notNull(CompiledGraphQL._list_2(CompiledGraphQL._notNull(TimingEvent.Companion.type())))
      ).arguments(
          listOf(CompiledArgument.Builder(LoggingSource.Companion.unlockInputArgument())
              .value(CompiledVariable("input"))
              .build())
      ).selections(
          achievementSelections
      ).build()
  )

  @JvmStatic
  public val selections: List<CompiledSelection>
    get() = rootSelections

  /**
   * Decodes [data] with the string cipher and stores its first [length] chars in `out[0]`.
   */
  private fun decode(data: IntArray, length: Int, out: Array<Any?>) {
    // The state object carries the left and right halves and the read position index across
    // rounds, and every reflective call below receives it.
    val state = CipherState()
    val block = CharArray(4)
    // Two input ints produce four chars; data.size must be even, because each pass reads
    // data[index + 1].
    val chars = CharArray(data.size * 2)

    // This transformed copy is used only for its size when roundKey is allocated.
    var sizedKey = key
    if (sizedKey != null) {
      val transformed = IntArray(sizedKey.size)
      for (i in sizedKey.indices) {
        val word = sizedKey[i]
        transformed[i] = try {
          // The word transform is fetched by id from MethodCache and is loaded on first use, with
          // loadMethod arguments computed from system values at call time.
          var method = MethodCache.getCachedMethod(-1711047579)
          if (method == null) {
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val uptime = SystemClock.uptimeMillis()
            method = MethodCache.loadMethod(
                (1421 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar(),
                53 - Color.red(0),
                (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 107,
                -1482759405, false, "b", arrayOf<Class<*>>(Integer.TYPE))
          }
          (method as Method).invoke(null, word) as Int
        } catch (e: Throwable) {
          // Reflection wraps exceptions thrown by the target, so the cause is rethrown to surface
          // the original error; every reflective call here does the same.
          throw e.cause ?: e
        }
      }
      sizedKey = transformed
    }
    val roundKey = IntArray(sizedKey!!.size)

    // The key words pass through the same method again, and the results become the working round
    // key.
    var source = key
    if (source != null) {
      val transformed = IntArray(source.size)
      for (i in source.indices) {
        val word = source[i]
        transformed[i] = try {
          var method = MethodCache.getCachedMethod(-1711047579)
          if (method == null) {
            method = MethodCache.loadMethod(
                (TextUtils.indexOf("", "") + 1420).toChar(),
                TextUtils.indexOf("", '0', 0) + 54,
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 108,
                -1482759405, false, "b", arrayOf<Class<*>>(Integer.TYPE))
          }
          (method as Method).invoke(null, word) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      source = transformed
    }
    System.arraycopy(source, 0, roundKey, 0, roundKey.size)

    state.index = 0
    // In this loop state.index changes only through the reflective calls that receive state, so
    // the loop ends once those calls move it to data.size or beyond.
    while (state.index < data.size) {
      block[0] = (data[state.index] shr 16).toChar()
      block[1] = data[state.index].toChar()
      block[2] = (data[state.index + 1] shr 16).toChar()
      block[3] = data[state.index + 1].toChar()
      // Recombining the two chars rebuilds the original word: 0x00010002 splits into 0x0001 and
      // 0x0002, and (1 shl 16) + 2 gives 0x00010002 back.
      state.left = (block[0].code shl 16) + block[1].code
      state.right = (block[2].code shl 16) + block[3].code
      CipherState.flipKey(roundKey)
      // In each of the sixteen rounds, left is xored with that round's key word and mixed by
      // roundFunction, then method a combines the result with state. Left then takes right, and
      // right takes the combined value.
      for (round in 0 until 16) {
        state.left = state.left xor roundKey[round]
        val mixed = CipherState.roundFunction(state.left)
        val next = try {
          var method = MethodCache.getCachedMethod(-1295137290)
          if (method == null) {
            val friction = ViewConfiguration.getScrollFriction()
            method = MethodCache.loadMethod(
                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1420).toChar(),
                53 - KeyEvent.normalizeMetaState(0),
                109 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                -1890559360, false, "a",
                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, mixed, state, state) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        state.left = state.right
        state.right = next
      }
      // The swap undoes the last round's exchange, and then key words 16 and 17 are xored into
      // right and left.
      val swapped = state.left
      state.left = state.right
      state.right = swapped
      state.right = state.right xor roundKey[16]
      state.left = state.left xor roundKey[17]
      // Using ushr takes the high 16 bits without sign fill, so each half splits back into two
      // chars in the order it was read.
      block[0] = (state.left ushr 16).toChar()
      block[1] = state.left.toChar()
      block[2] = (state.right ushr 16).toChar()
      block[3] = state.right.toChar()
      CipherState.flipKey(roundKey)
      chars[state.index * 2] = block[0]
      chars[state.index * 2 + 1] = block[1]
      chars[state.index * 2 + 2] = block[2]
      chars[state.index * 2 + 3] = block[3]
      try {
        var method = MethodCache.getCachedMethod(-90886750)
        if (method == null) {
          val friction = ViewConfiguration.getScrollFriction()
          val minVolume = AudioTrack.getMinVolume()
          val friction1 = ViewConfiguration.getScrollFriction()
          method = MethodCache.loadMethod(
              ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 1419).toChar(),
              53 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
              109 - (if (friction1 > 0.0f) 1 else if (friction1 == 0.0f) 0 else -1),
              -955731244, false, "d", arrayOf<Class<*>>(Any::class.java, Any::class.java))
        }
        (method as Method).invoke(null, state, state)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    // If length is larger than data.size * 2, this String constructor throws.
    out[0] = String(chars, 0, length)
  }

  /**
   * Round keys for [decode].
   */
  @JvmStatic
  internal fun initKey() {
    // Eighteen words: sixteen used one per round, plus the two xored in after the last round.
    key = IntArray(18)
  }
}
