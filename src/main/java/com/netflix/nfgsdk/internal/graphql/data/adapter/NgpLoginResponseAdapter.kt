/*
 * Converts the JSON data of the NgpLogin mutation into NgpLoginMutation objects and back.
 * DataAdapter hands the ngpLogin object to NgpLoginAdapter. That adapter reads __typename first,
 * then rewinds so each matching outcome adapter can read the same object again from its start. The
 * account and flowState objects work the same way: their fragment adapters reread the object after
 * the typename is taken. Rewinding works only because every object read more than once is wrapped
 * with obj(true), which buffers it. Writing mirrors reading: outcome and fragment fields go into
 * the already open object under no extra name.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LoginFailureCauseAdapter

/**
 * Reads and writes the data of the NgpLogin mutation. __typename picks one of the three outcome
 * fragments; an outcome type the document does not list leaves all three null.
 */
object NgpLoginResponseAdapter {
  object DataAdapter : Adapter<NgpLoginMutation.Data> {
    /**
     * selectName reports a matched key by its index in this list, so the when branches below
     * depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpLogin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.Data {
      var ngpLogin: NgpLoginMutation.NgpLogin? = null
      while (true) {
        // Any other result from selectName ends the loop. An absent ngpLogin key leaves the field
        // null rather than throwing.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the ngpLogin object so that NgpLoginAdapter and the outcome adapters
          // can rewind within it. nullable() turns a JSON null into a null ngpLogin.
          0 -> ngpLogin = NgpLoginAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginMutation.Data(ngpLogin)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginMutation.Data) {
      // The name is always written, so a null ngpLogin comes out as an explicit JSON null.
      writer.name("ngpLogin")
      NgpLoginAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogin)
    }
  }

  object NgpLoginAdapter : Adapter<NgpLoginMutation.NgpLogin> {
    /**
     * Only __typename is listed here; the outcome adapters pick up the remaining keys after a
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.NgpLogin {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every outcome check needs the typename. If it is missing, the read stops here with an
      // IllegalStateException instead of producing an object whose outcomes are all null.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var onLoginSuccess: NgpLoginMutation.OnLoginSuccess? = null
      // True only when __typename is LoginSuccess. For example, with __typename LoginFailure this
      // check fails and the next one passes, so only onLoginFailure is filled.
      if (possibleTypes("LoginSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The typename loop has already moved through the object, so the reader goes back to its
        // start before the outcome adapter reads its own keys.
        reader.rewind()
        onLoginSuccess = OnLoginSuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var onLoginFailure: NgpLoginMutation.OnLoginFailure? = null
      if (possibleTypes("LoginFailure").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onLoginFailure = OnLoginFailureAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNGPSignupRequired: NgpLoginMutation.OnNGPSignupRequired? = null
      if (possibleTypes("NGPSignupRequired").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPSignupRequired = OnNGPSignupRequiredAdapter.fromJson(reader, customScalarAdapters)
      }
      return NgpLoginMutation.NgpLogin(__typename, onLoginSuccess, onLoginFailure, onNGPSignupRequired)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginMutation.NgpLogin) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Outcome fields are written straight into the open object after __typename, with no
      // wrapping name. A null outcome adds nothing, which gives the flat shape fromJson expects.
      if (value.onLoginSuccess != null) {
        OnLoginSuccessAdapter.toJson(writer, customScalarAdapters, value.onLoginSuccess)
      }
      if (value.onLoginFailure != null) {
        OnLoginFailureAdapter.toJson(writer, customScalarAdapters, value.onLoginFailure)
      }
      if (value.onNGPSignupRequired != null) {
        OnNGPSignupRequiredAdapter.toJson(writer, customScalarAdapters, value.onNGPSignupRequired)
      }
    }
  }

  object OnLoginSuccessAdapter : Adapter<NgpLoginMutation.OnLoginSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.OnLoginSuccess {
      var account: NgpLoginMutation.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This field is buffered because AccountAdapter rewinds inside the account object.
          // Unlike flowState, it has no nullable() wrapper.
          0 -> account = AccountAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when account was never seen, so an OnLoginSuccess always holds an
      // account.
      return NgpLoginMutation.OnLoginSuccess(account ?: missingField(reader, "account"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginMutation.OnLoginSuccess) {
      writer.name("account")
      AccountAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  /**
   * The account object holds __typename and the accountFields fragment together; the fragment is
   * read from the same object after a rewind.
   */
  object AccountAdapter : Adapter<NgpLoginMutation.Account> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.Account {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter needs the whole object, including keys this loop has already passed,
      // so the reader first returns to the object's start.
      reader.rewind()
      val accountFields = AccountFragmentResponseAdapter.AccountFragmentAdapter.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment read has run, so a missing typename throws
      // at this point and the fragment result is discarded.
      return NgpLoginMutation.Account(__typename ?: missingField(reader, "__typename"), accountFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginMutation.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same object and have no name of their own.
      AccountFragmentResponseAdapter.AccountFragmentAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
  }

  object OnLoginFailureAdapter : Adapter<NgpLoginMutation.OnLoginFailure> {
    val RESPONSE_NAMES: List<String> = listOf("cause", "message", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.OnLoginFailure {
      var cause: LoginFailureCause? = null
      var message: NgpLoginMutation.Message? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // cause is required, and a missing one throws through missingField below. message may be
          // absent or null, and in both cases it stays null.
          0 -> cause = LoginFailureCauseAdapter.fromJson(reader, customScalarAdapters)
          // obj() without buffering is enough here because MessageAdapter reads its keys once and
          // never rewinds.
          1 -> message = MessageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginMutation.OnLoginFailure(
        cause = cause ?: missingField(reader, "cause"),
        message = message,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginMutation.OnLoginFailure) {
      writer.name("cause")
      LoginFailureCauseAdapter.toJson(writer, customScalarAdapters, value.cause)
      writer.name("message")
      MessageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.message)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object MessageAdapter : Adapter<NgpLoginMutation.Message> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.Message {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Whether value is missing or explicitly null, Message ends up holding null.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginMutation.Message(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginMutation.Message) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object OnNGPSignupRequiredAdapter : Adapter<NgpLoginMutation.OnNGPSignupRequired> {
    val RESPONSE_NAMES: List<String> = listOf("flowState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.OnNGPSignupRequired {
      var flowState: NgpLoginMutation.FlowState? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This field is buffered because FlowStateAdapter rewinds within flowState. nullable()
          // lets flowState be null, and an absent key also leaves it null.
          0 -> flowState = FlowStateAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginMutation.OnNGPSignupRequired(flowState)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginMutation.OnNGPSignupRequired) {
      writer.name("flowState")
      FlowStateAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.flowState)
    }
  }

  object FlowStateAdapter : Adapter<NgpLoginMutation.FlowState> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.FlowState {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewinds for the same reason as AccountAdapter: SignupFlowStateAdapter reads the
      // flowState object from its start.
      reader.rewind()
      val signupFlowState = SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
      return NgpLoginMutation.FlowState(__typename ?: missingField(reader, "__typename"), signupFlowState)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginMutation.FlowState) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
    }
  }
}
