/*
 * Converts the ngpSSOLogin response between JSON and the ProcFileReaderParseException model types
 * through Apollo's Adapter interface. Parsing goes from NgpSsoLoginAdapter into
 * NgpSsoLoginResultAdapter. That adapter reads only __typename, then rewinds the object and passes
 * it to AccountAdapter for a success or to CauseAdapter for a failure. AccountAdapter uses
 * AccountObjectAdapter, which hands off to an account fragment adapter, and CauseAdapter uses
 * ValueAdapter for the optional localized text. A rewind works only because each object that is
 * read twice is wrapped with obj(true), which buffers it. toJson follows the same nesting and
 * writes __typename and the branch fields into one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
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
import com.netflix.nfgsdk.internal.graphql.data.ProcFileReaderParseException
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleError
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SavePlayerHandleErrorAdapter

object NgpSsoLoginResponseAdapter {
  /**
   * Top-level adapter. When ngpSSOLogin is absent or JSON null, the resulting Data holds null.
   */
  object NgpSsoLoginAdapter : Adapter<ProcFileReaderParseException.Data> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): ProcFileReaderParseException.Data {
      var NGPSSOLoginPayload: ProcFileReaderParseException.NgpSSOLogin? = null

      // With a single listed name, only index 0 is handled, and the loop stops on any other result
      // from selectName.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so NgpSsoLoginResultAdapter can rewind it, and
          // nullable() turns a JSON null into null before that happens.
          0 -> NGPSSOLoginPayload = NgpSsoLoginResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProcFileReaderParseException.Data(
        ngpSSOLogin = NGPSSOLoginPayload,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcFileReaderParseException.Data,
    ) {
      writer.name("ngpSSOLogin")
      NgpSsoLoginResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpSSOLogin)
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "ngpSSOLogin",
    )
  }

  object NgpSsoLoginResultAdapter : Adapter<ProcFileReaderParseException.NgpSSOLogin> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): ProcFileReaderParseException.NgpSSOLogin {
      var onSuccess: ProcFileReaderParseException.OnNGPSSOLoginSuccess? = null
      var onFailure: ProcFileReaderParseException.OnNGPSSOLoginFailure? = null
      var `__typename`: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This first pass consumes only __typename, and the branch adapters read their own
          // fields after a rewind.
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails here with an IllegalStateException instead of through
      // missingField, because both type checks below depend on it.
      check(`__typename` != null) {
        "__typename was not found"
      }

      // Each branch is read from the start of the object only when the typename matches it.
      if (possibleTypes("NGPSSOLoginSuccess").evaluate(
          customScalarAdapters.falseVariables,
          `__typename`,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
        )) {
        // rewind() depends on the buffering that obj(true) adds in NgpSsoLoginAdapter.
        reader.rewind()
        onSuccess = AccountAdapter.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("NGPSSOLoginFailure").evaluate(
          customScalarAdapters.falseVariables,
          `__typename`,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
        )) {
        reader.rewind()
        onFailure = CauseAdapter.fromJson(reader, customScalarAdapters)
      }

      // For example, __typename "NGPSSOLoginFailure" leaves onNGPSSOLoginSuccess null and fills
      // onNGPSSOLoginFailure, while a typename that matches neither check leaves both null.
      return ProcFileReaderParseException.NgpSSOLogin(
        `__typename` = `__typename`,
        onNGPSSOLoginSuccess = onSuccess,
        onNGPSSOLoginFailure = onFailure,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcFileReaderParseException.NgpSSOLogin,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)

      // Branch fields go into the same object right after __typename, so a null branch adds no
      // fields.
      value.onNGPSSOLoginSuccess?.let { AccountAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPSSOLoginFailure?.let { CauseAdapter.toJson(writer, customScalarAdapters, it) }
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }

  /**
   * Reads the success branch. account is required, and if it is absent the read fails through
   * missingField.
   */
  object AccountAdapter : Adapter<ProcFileReaderParseException.OnNGPSSOLoginSuccess> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : ProcFileReaderParseException.OnNGPSSOLoginSuccess {
      var account: ProcFileReaderParseException.Account? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the account object so AccountObjectAdapter can rewind it for the
          // fragment.
          0 -> account = AccountObjectAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProcFileReaderParseException.OnNGPSSOLoginSuccess(
        account = account ?: missingField(reader, "account"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProcFileReaderParseException.OnNGPSSOLoginSuccess) {
      writer.name("account")
      AccountObjectAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "account",
    )
  }

  /**
   * Reads __typename, then replays the whole object through the account fragment adapter, so both
   * values come from the same JSON fields.
   */
  object AccountObjectAdapter : Adapter<ProcFileReaderParseException.Account> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): ProcFileReaderParseException.Account {
      var `__typename`: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the start of the same object.
      reader.rewind()
      val accountFragment = AccountFragmentResponseAdapter.AccountFragmentAdapter.fromJson(reader, customScalarAdapters)

      // A missing __typename is reported only after the fragment has already been read.
      return ProcFileReaderParseException.Account(
        `__typename` = `__typename` ?: missingField(reader, "__typename"),
        accountFields = accountFragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcFileReaderParseException.Account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)

      // Fragment fields follow __typename inside the same object, in the same way fromJson reads
      // them.
      AccountFragmentResponseAdapter.AccountFragmentAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }

  /**
   * Reads the failure branch. cause is required, and localizedString is optional and may be JSON
   * null.
   */
  object CauseAdapter : Adapter<ProcFileReaderParseException.OnNGPSSOLoginFailure> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): ProcFileReaderParseException.OnNGPSSOLoginFailure {
      var cause: SavePlayerHandleError? = null
      var localizedString: ProcFileReaderParseException.LocalizedString? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cause = SavePlayerHandleErrorAdapter.fromJson(reader, customScalarAdapters)
          // obj() without buffering is enough here because ValueAdapter never rewinds.
          1 -> localizedString = ValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If cause is absent, missingField fails the parse, and localizedString stays null when it
      // is missing.
      return ProcFileReaderParseException.OnNGPSSOLoginFailure(
        cause = cause ?: missingField(reader, "cause"),
        localizedString = localizedString,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcFileReaderParseException.OnNGPSSOLoginFailure,
    ) {
      writer.name("cause")
      SavePlayerHandleErrorAdapter.toJson(writer, customScalarAdapters, value.cause)

      writer.name("localizedString")
      // localizedString is always written, as JSON null when the value is null.
      ValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "cause",
      "localizedString",
    )
  }

  /**
   * value may itself be null, so a LocalizedString can exist with no text.
   */
  object ValueAdapter : Adapter<ProcFileReaderParseException.LocalizedString> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : ProcFileReaderParseException.LocalizedString {
      var value: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProcFileReaderParseException.LocalizedString(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProcFileReaderParseException.LocalizedString) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "value",
    )
  }
}
