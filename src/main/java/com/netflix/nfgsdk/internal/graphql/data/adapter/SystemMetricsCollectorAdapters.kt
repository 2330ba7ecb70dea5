/*
 * Decodes and encodes the JSON response of a GraphQL access-check query, one Apollo adapter per
 * response type. Decoding starts in CheckAccessQueryAdapter and passes down through
 * AccessResultAdapter. From there it goes either to AccessAdapter, with its token and limits, or
 * to AccessDeniedAdapter, with its message, player and active enforcement. Three adapters pick a
 * sub-adapter by __typename: AccessResultAdapter, LimitsResultAdapter and EnforcementAdapter. Each
 * reads __typename first, then rewinds the reader and reads the same object again with the
 * sub-adapter whose type matches. Encoding walks the same tree and writes fields into an object
 * that the calling wrapper has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Access
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.AccessDenied
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.AccessMessage
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.AccessResult
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.AccessToken
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Ban
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Data
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Enforcement
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Limits
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.LimitsExceededError
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.LimitsMessage
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.LimitsResult
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Player
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Suspension
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Warning
import com.netflix.nfgsdk.internal.graphql.data.type.NetlixAppState
import com.netflix.nfgsdk.internal.graphql.data.type.SystemPerformanceTraceReported
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NetlixAppStateAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SystemPerformanceTraceReportedAdapter

/**
 * Holds singleton adapters without state, so any caller can share them; each maps one response
 * type to and from JSON.
 */
public object SystemMetricsCollectorAdapters {
  public object EnforcementAdapter : Adapter<Enforcement> {
    /**
     * Each index in this list must match a branch in fromJson: selectName returns 0 for
     * "__typename" and 1 for "enforcementId". Reordering the list without renumbering the branches
     * would put each value in the wrong variable.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "enforcementId",
    )

    /**
     * Reads the two shared fields, then fills at most one inline-fragment object per
     * type-condition match. Fragments whose condition does not match stay null. Its rewind calls
     * depend on the buffered reader that PlayerAdapter asks for with obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Enforcement {
      var __typename: String? = null
      var enforcementId: String? = null
      var onNGPEnforcement_Warning: Warning? = null
      var onNGPEnforcement_Ban: Ban? = null
      var onNGPEnforcement_Suspension: Suspension? = null

      // Fields may arrive in any order. Any result from selectName other than 0 or 1 ends the
      // loop.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // __typename must be known before any fragment can be chosen, so its absence is an error
      // before anything else is decoded.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // For "NGPEnforcement_Ban", only this check passes. rewind() moves back to the start of the
      // current object so BanAdapter can read its own fields from the beginning. Each fragment
      // check rewinds again for the same reason.
      if (possibleTypes("NGPEnforcement_Ban").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPEnforcement_Ban = BanAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPEnforcement_Suspension").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPEnforcement_Suspension = SuspensionAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPEnforcement_Warning").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPEnforcement_Warning = WarningAdapter.fromJson(reader, customScalarAdapters)
      }
      // missingField never returns normally. A response without enforcementId fails here, even
      // after a matching fragment was decoded.
      return Enforcement(
        __typename = __typename,
        enforcementId = enforcementId ?: missingField(reader, "enforcementId"),
        onNGPEnforcement_Ban = onNGPEnforcement_Ban,
        onNGPEnforcement_Suspension = onNGPEnforcement_Suspension,
        onNGPEnforcement_Warning = onNGPEnforcement_Warning
      )
    }

    /**
     * Writes names and values only. The enclosing beginObject and endObject come from the obj()
     * wrapper at the call site.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Enforcement,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("enforcementId")
      StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)

      // Fragment adapters write their fields straight into this same object rather than as a
      // nested object. The result is one flat object, just as the response arrived.
      if (value.onNGPEnforcement_Ban != null) {
        BanAdapter.toJson(writer, customScalarAdapters, value.onNGPEnforcement_Ban)
      }
      if (value.onNGPEnforcement_Suspension != null) {
        SuspensionAdapter.toJson(writer, customScalarAdapters,
            value.onNGPEnforcement_Suspension)
      }
      if (value.onNGPEnforcement_Warning != null) {
        WarningAdapter.toJson(writer, customScalarAdapters, value.onNGPEnforcement_Warning)
      }
    }
  }

  /**
   * Top-level adapter for the query's data object. Its only field is the result of the access
   * check.
   */
  public object CheckAccessQueryAdapter : Adapter<Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "ngpCheckAccess",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var ngpCheckAccess: AccessResult? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // AccessResultAdapter rewinds the reader to choose a fragment, so it needs the buffered
          // reader that obj(true) supplies. nullable() turns a JSON null into a null field.
          0 -> ngpCheckAccess = AccessResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // If "ngpCheckAccess" is missing from the object, the field stays null and no error is
      // raised, unlike the missingField checks elsewhere.
      return Data(
        ngpCheckAccess = ngpCheckAccess
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data,
    ) {
      // A null ngpCheckAccess is written as a JSON null, so the key is always present in the
      // output.
      writer.name("ngpCheckAccess")
      AccessResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpCheckAccess)
    }
  }

  /**
   * Decodes the union returned for limits: either a Limits value with a token or a
   * LimitsExceededError. Which one is chosen by __typename.
   */
  public object LimitsResultAdapter : Adapter<LimitsResult> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LimitsResult {
      var __typename: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Without __typename neither branch could be chosen, so decoding stops here.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var onNGPLimits : Limits? = null
      // If __typename is "NGPLimits", only this branch matches. The result has onNGPLimits set and
      // onNGPLimitsExceededError null. An unknown typename leaves both null and still returns
      // normally.
      if (possibleTypes("NGPLimits").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPLimits = LimitsAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNGPLimitsExceededError : LimitsExceededError? = null
      // The reader is rewound again so LimitsExceededErrorAdapter sees the object's fields from
      // the start, not from where the previous read ended.
      if (possibleTypes("NGPLimitsExceededError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPLimitsExceededError = LimitsExceededErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      return LimitsResult(
        __typename = __typename,
        onNGPLimits = onNGPLimits,
        onNGPLimitsExceededError = onNGPLimitsExceededError
      )
    }

    /**
     * Writes __typename followed by the fields of whichever fragment is non-null, all into the
     * object the obj(true) wrapper opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LimitsResult,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNGPLimits != null) {
        LimitsAdapter.toJson(writer, customScalarAdapters, value.onNGPLimits)
      }
      if (value.onNGPLimitsExceededError != null) {
        LimitsExceededErrorAdapter.toJson(writer, customScalarAdapters,
            value.onNGPLimitsExceededError)
      }
    }
  }

  /**
   * Decodes the access-check result union: NGPAccess carries token and limits data, and
   * NGPAccessDeniedError carries the denial details.
   */
  public object AccessResultAdapter : Adapter<AccessResult> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessResult {
      var __typename: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // A result object without __typename cannot be classified and is rejected.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var onNGPAccess : Access? = null
      // For "NGPAccessDeniedError", this check fails and the next one passes. onNGPAccess stays
      // null and only the denial is decoded.
      if (possibleTypes("NGPAccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPAccess = AccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNGPAccessDeniedError : AccessDenied? = null
      if (possibleTypes("NGPAccessDeniedError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPAccessDeniedError = AccessDeniedAdapter.fromJson(reader, customScalarAdapters)
      }
      return AccessResult(
        __typename = __typename,
        onNGPAccess = onNGPAccess,
        onNGPAccessDeniedError = onNGPAccessDeniedError
      )
    }

    /**
     * The fragment that is null is skipped entirely, so the output keeps only the fields of the
     * branch that was decoded.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccessResult,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNGPAccess != null) {
        AccessAdapter.toJson(writer, customScalarAdapters, value.onNGPAccess)
      }
      if (value.onNGPAccessDeniedError != null) {
        AccessDeniedAdapter.toJson(writer, customScalarAdapters, value.onNGPAccessDeniedError)
      }
    }
  }

  /**
   * Decodes a granted access: an optional expiry number, an optional renewed token and the
   * required limits union.
   */
  public object AccessAdapter : Adapter<Access> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "ngpTokenExpirationEpoch",
      "renewedAccessToken",
      "limits",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Access {
      // Each variable starts as null so that a field missing from the JSON can be told apart
      // afterward.
      var ngpTokenExpirationEpoch: Double? = null
      var renewedAccessToken: AccessToken? = null
      var limits: LimitsResult? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // NullableDoubleAdapter accepts a JSON null and leaves the expiry null without raising
          // an error.
          0 -> ngpTokenExpirationEpoch = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

          // AccessTokenAdapter never rewinds, so a plain obj() without buffering is enough here.
          1 -> renewedAccessToken = AccessTokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

          // LimitsResultAdapter rewinds the reader, so this call site must buffer the object with
          // obj(true). There is no nullable() wrapper, so a JSON null here is not treated as an
          // absent value.
          2 -> limits = LimitsResultAdapter.obj(true).fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Of the three fields, only limits is required. A missing limits key raises an error through
      // missingField, while the other two fall back to null.
      return Access(
        ngpTokenExpirationEpoch = ngpTokenExpirationEpoch,
        renewedAccessToken = renewedAccessToken,
        limits = limits ?: missingField(reader, "limits")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Access,
    ) {
      // All three keys are written every time. The nullable fields become JSON nulls rather than
      // being left out.
      writer.name("ngpTokenExpirationEpoch")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ngpTokenExpirationEpoch)

      writer.name("renewedAccessToken")
      AccessTokenAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.renewedAccessToken)

      writer.name("limits")
      LimitsResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.limits)
    }
  }

  /**
   * Decodes the denial branch: a required action plus an optional message and an optional player.
   */
  public object AccessDeniedAdapter : Adapter<AccessDenied> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "action",
      "localizedString",
      "player",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessDenied {
      var action: NetlixAppState? = null
      var localizedString: AccessMessage? = null
      var player: Player? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // action is decoded by NetlixAppStateAdapter, with no nullable() wrapper.
          0 -> action = NetlixAppStateAdapter.fromJson(reader, customScalarAdapters)

          1 -> localizedString = AccessMessageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

          // The player object leads on to EnforcementAdapter. That adapter is buffered one level
          // down, in PlayerAdapter, because it rewinds.
          2 -> player = PlayerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // If the action key is absent, missingField raises an error. localizedString and player
      // simply stay null.
      return AccessDenied(
        action = action ?: missingField(reader, "action"),
        localizedString = localizedString,
        player = player
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccessDenied,
    ) {
      writer.name("action")
      NetlixAppStateAdapter.toJson(writer, customScalarAdapters, value.action)

      writer.name("localizedString")
      AccessMessageAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizedString)

      writer.name("player")
      PlayerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.player)
    }
  }

  /**
   * Wraps one optional text value for an access denial.
   */
  public object AccessMessageAdapter : Adapter<AccessMessage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "value",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessMessage {
      var value: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // A missing or null "value" leaves the message text null. The AccessMessage object is
          // still created.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return AccessMessage(
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccessMessage,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Wraps the player's active enforcement, which may be null.
   */
  public object PlayerAdapter : Adapter<Player> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "activeEnforcement",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player {
      var activeEnforcement: Enforcement? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // EnforcementAdapter rewinds the reader for its fragments, so obj(true) buffers the
          // object first. nullable() maps a JSON null to no active enforcement.
          0 -> activeEnforcement = EnforcementAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Player(
        activeEnforcement = activeEnforcement
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Player,
    ) {
      writer.name("activeEnforcement")
      EnforcementAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.activeEnforcement)
    }
  }

  /**
   * Decodes the renewed access token object, whose token string is required.
   */
  public object AccessTokenAdapter : Adapter<AccessToken> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "token",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessToken {
      var token: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // An object present without "token" is an error. If renewedAccessToken itself is null,
      // AccessAdapter's nullable() wrapper handles it first and this adapter is never called.
      return AccessToken(
        token = token ?: missingField(reader, "token")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccessToken,
    ) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }

  /**
   * Fragment adapter for NGPEnforcement_Ban. It reads the same object EnforcementAdapter has just
   * rewound.
   */
  public object BanAdapter : Adapter<Ban> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "enforcementId",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ban {
      var enforcementId: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Ban(
        enforcementId = enforcementId ?: missingField(reader, "enforcementId")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Ban,
    ) {
      writer.name("enforcementId")
      StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
    }
  }

  /**
   * Fragment adapter for NGPEnforcement_Suspension, with a required id and a required
   * restrictedUntil value.
   */
  public object SuspensionAdapter : Adapter<Suspension> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "enforcementId",
      "restrictedUntil",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Suspension {
      var enforcementId: String? = null
      var restrictedUntil: Any? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)

          // AnyAdapter reads whatever JSON value is present without converting it to a specific
          // type, so restrictedUntil is typed Any.
          1 -> restrictedUntil = AnyAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // "restrictedUntil": null makes AnyAdapter return null, so missingField raises an error here
      // even though the key is present.
      return Suspension(
        enforcementId = enforcementId ?: missingField(reader, "enforcementId"),
        restrictedUntil = restrictedUntil ?: missingField(reader, "restrictedUntil")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Suspension,
    ) {
      writer.name("enforcementId")
      StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)

      writer.name("restrictedUntil")
      // AnyAdapter writes back whatever value was decoded.
      AnyAdapter.toJson(writer, customScalarAdapters, value.restrictedUntil)
    }
  }

  /**
   * Fragment adapter for NGPEnforcement_Warning. It reads only enforcementId from the rewound
   * object.
   */
  public object WarningAdapter : Adapter<Warning> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "enforcementId",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Warning {
      var enforcementId: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Warning(
        enforcementId = enforcementId ?: missingField(reader, "enforcementId")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Warning,
    ) {
      writer.name("enforcementId")
      StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
    }
  }

  /**
   * Fragment adapter for NGPLimits. Its single ngpToken field is required.
   */
  public object LimitsAdapter : Adapter<Limits> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "ngpToken",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Limits {
      var ngpToken: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpToken = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Selected through LimitsResultAdapter, an "NGPLimits" object without ngpToken fails here
      // instead of yielding an empty token.
      return Limits(
        ngpToken = ngpToken ?: missingField(reader, "ngpToken")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Limits,
    ) {
      writer.name("ngpToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
    }
  }

  /**
   * Fragment adapter for NGPLimitsExceededError, carrying an optional reason and an optional
   * localized message.
   */
  public object LimitsExceededErrorAdapter : Adapter<LimitsExceededError> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "reason",
      "localizedString",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LimitsExceededError {
      var reason: SystemPerformanceTraceReported? = null
      var localizedString: LimitsMessage? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // reason is decoded by SystemPerformanceTraceReportedAdapter. nullable() makes a JSON null yield a
          // null reason rather than an error.
          0 -> reason = SystemPerformanceTraceReportedAdapter.nullable().fromJson(reader, customScalarAdapters)

          // The message object needs no buffering because LimitsMessageAdapter reads its single
          // field straight through.
          1 -> localizedString = LimitsMessageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Both fields are optional. An error object with neither key decodes to a
      // LimitsExceededError with both values null.
      return LimitsExceededError(
        reason = reason,
        localizedString = localizedString
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LimitsExceededError,
    ) {
      writer.name("reason")
      SystemPerformanceTraceReportedAdapter.nullable().toJson(writer, customScalarAdapters,
          value.reason)

      writer.name("localizedString")
      LimitsMessageAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizedString)
    }
  }

  /**
   * Wraps one optional text value for a limits error, in the same way AccessMessageAdapter does
   * for denials.
   */
  public object LimitsMessageAdapter : Adapter<LimitsMessage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "value",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LimitsMessage {
      var value: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // A missing or null "value" leaves the text null without raising an error.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return LimitsMessage(
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LimitsMessage,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`value`)
    }
  }
}
