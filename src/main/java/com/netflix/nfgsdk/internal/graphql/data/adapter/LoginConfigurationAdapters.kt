/*
 * Converts the JSON of a login configuration query response to and from typed objects, with one
 * adapter object for each nested type. Reading starts at DataAdapter. It hands each nested object
 * to the adapter for that type through obj() and nullable() wrappers, and each of those adapters
 * does the same for its own children, down to single-string leaves. Every fromJson keeps the last
 * value seen for each known name, then builds the result, and throws through missingField when a
 * required field never appeared. Every toJson writes its fields in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.NgpLoginConfigurationQuery

/**
 * The adapters hold no mutable state, so the same instances serve every call.
 */
object LoginConfigurationAdapters {
  /**
   * Top-level adapter for the query data. Both fields are optional, so an empty object reads as
   * Data with two nulls.
   */
  object DataAdapter : Adapter<NgpLoginConfigurationQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Data {
      // Locals start null, so a name absent from the JSON leaves its field null instead of
      // failing.
      var ngpLoginConfiguration: NgpLoginConfigurationQuery.NgpLoginConfiguration? = null
      var countries: List<NgpLoginConfigurationQuery.Country>? = null
      // selectName returns the index in NAMES of the next name it finds and skips names not in the
      // list. It returns -1 once the object has no more names, which falls to else and ends the
      // loop. The order of names in the JSON does not matter, and a name seen twice keeps its last
      // value.
      loop@while (true) {
        when (reader.selectName(NAMES)) {
          0 -> {
            // obj() makes the nested adapter open and close the nested JSON object around its
            // field reads. nullable() turns a JSON null into a Kotlin null before the inner
            // adapter is reached.
            ngpLoginConfiguration =
                NgpLoginConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          }

          1 -> {
            // list() reads a JSON array. The list itself may be null, but there is no nullable()
            // inside list(), so a null element makes the read fail.
            countries =
                CountryAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }
      // No field here is required, so the result is built without any missingField check.
      return NgpLoginConfigurationQuery.Data(
        ngpLoginConfiguration = ngpLoginConfiguration,
        countries = countries,
      )
    }

    /**
     * Writes only names and values, so the caller must already have opened the enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.Data,
    ) {
      // Output order follows these calls, not NAMES. A null value is written as JSON null rather
      // than left out.
      writer.name("ngpLoginConfiguration")
      NgpLoginConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.ngpLoginConfiguration)

      writer.name("countries")
      CountryAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.countries)
    }

    /**
     * Entry i is the name that branch i of fromJson reads, so inserting or reordering entries
     * moves later branches onto the wrong field.
     */
    val NAMES: List<String> = listOf("ngpLoginConfiguration", "countries")
  }

  /**
   * Reads the login configuration object, where only flowKey is required.
   */
  object NgpLoginConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.NgpLoginConfiguration> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.NgpLoginConfiguration {
      var flowKey: String? = null
      var recaptchaConfiguration: NgpLoginConfigurationQuery.RecaptchaConfiguration? = null
      var userLoginId: NgpLoginConfigurationQuery.UserLoginId? = null
      var password: NgpLoginConfigurationQuery.Password? = null
      var supportsSignup: Boolean? = null
      var startGuestMode: NgpLoginConfigurationQuery.StartGuestMode? = null
      var welcomeDescription: NgpLoginConfigurationQuery.WelcomeDescription? = null
      var signIn: NgpLoginConfigurationQuery.SignIn? = null
      loop@while (true) {
        when (reader.selectName(NAMES)) {
          0 -> {
            // StringAdapter does not accept JSON null, so a null flowKey fails here, before the
            // missingField check below is reached.
            flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            recaptchaConfiguration =
                RecaptchaConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          }

          2 -> {
            userLoginId = UserLoginIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          }

          3 -> {
            password = PasswordAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          }

          4 -> {
            // supportsSignup stays null when the JSON holds null or lacks the name, which leaves
            // callers three states: true, false or unknown.
            supportsSignup = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }

          5 -> {
            startGuestMode = StartGuestModeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          }

          6 -> {
            welcomeDescription = WelcomeDescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          }

          7 -> {
            signIn = SignInAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }
      // The elvis on flowKey throws through missingField when flowKey was never read. For example,
      // {"signIn": null} stops here instead of building a configuration. Every other field passes
      // through as read.
      return NgpLoginConfigurationQuery.NgpLoginConfiguration(
        flowKey = flowKey ?: missingField(reader, "flowKey"),
        recaptchaConfiguration = recaptchaConfiguration,
        userLoginId = userLoginId,
        password = password,
        supportsSignup = supportsSignup,
        startGuestMode = startGuestMode,
        welcomeDescription = welcomeDescription,
        signIn = signIn,
      )
    }

    /**
     * All eight names are written even when their values are null. obj() supplies the braces
     * around each nested value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.NgpLoginConfiguration,
    ) {
      writer.name("flowKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)

      writer.name("recaptchaConfiguration")
      RecaptchaConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.recaptchaConfiguration)

      writer.name("userLoginId")
      UserLoginIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userLoginId)

      writer.name("password")
      PasswordAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.password)

      writer.name("supportsSignup")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.supportsSignup)

      writer.name("startGuestMode")
      StartGuestModeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.startGuestMode)

      writer.name("welcomeDescription")
      WelcomeDescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.welcomeDescription)

      writer.name("signIn")
      SignInAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.signIn)
    }

    /**
     * Eight names matching branches 0 to 7 of fromJson, in that order.
     */
    val NAMES: List<String> = listOf("flowKey",
        "recaptchaConfiguration", "userLoginId", "password", "supportsSignup",
        "startGuestMode", "welcomeDescription", "signIn")
  }

  /**
   * Reads one element of the countries list. code is required, while phoneCodePrefix and name are
   * optional.
   */
  object CountryAdapter : Adapter<NgpLoginConfigurationQuery.Country> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Country {
      var phoneCodePrefix: String? = null
      var code: String? = null
      // name is an object holding a value string rather than a plain string, so it goes through
      // CountryNameAdapter.
      var name: NgpLoginConfigurationQuery.CountryName? = null
      loop@while (true) {
        when (reader.selectName(NAMES)) {
          0 -> {
            phoneCodePrefix = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
          }

          1 -> {
            code = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          2 -> {
            name = CountryNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }
      // Example: {"code":"AA","name":{"value":null}} gives Country(phoneCodePrefix = null, code =
      // "AA", name = CountryName(null)). Without "code", this throws through missingField instead.
      return NgpLoginConfigurationQuery.Country(
        phoneCodePrefix = phoneCodePrefix,
        code = code ?: missingField(reader, "code"),
        name = name,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.Country,
    ) {
      // phoneCodePrefix is written even when null, so output always carries all three names.
      writer.name("phoneCodePrefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.phoneCodePrefix)

      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("name")
      CountryNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.name)
    }

    val NAMES: List<String> = listOf("phoneCodePrefix", "code", "name")
  }

  /**
   * Wraps one nullable string under the name value. An empty object reads as CountryName(null),
   * the same result as {"value": null}.
   */
  object CountryNameAdapter : Adapter<NgpLoginConfigurationQuery.CountryName> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.CountryName {
      var `value`: String? = null
      loop@while (true) {
        when (reader.selectName(NAMES)) {
          0 -> {
            `value` = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }
      return NgpLoginConfigurationQuery.CountryName(
        `value` = `value`,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.CountryName,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`value`)
    }

    val NAMES: List<String> = listOf("value")
  }

  /**
   * Both fields are required. A missing siteKey or timeoutMs throws through missingField, and a
   * JSON null for either fails inside StringAdapter or IntAdapter while reading.
   */
  object RecaptchaConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.RecaptchaConfiguration> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.RecaptchaConfiguration {
      var siteKey: String? = null
      var timeoutMs: Int? = null
      loop@while (true) {
        when (reader.selectName(NAMES)) {
          0 -> {
            siteKey = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            // The number is passed on as read, with no range or sign check.
            timeoutMs = IntAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }
      // The checks run in field order, so when both fields are missing the error names siteKey.
      return NgpLoginConfigurationQuery.RecaptchaConfiguration(
        siteKey = siteKey ?: missingField(reader, "siteKey"),
        timeoutMs = timeoutMs ?: missingField(reader, "timeoutMs"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.RecaptchaConfiguration,
    ) {
      writer.name("siteKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteKey)

      writer.name("timeoutMs")
      IntAdapter.toJson(writer, customScalarAdapters, value.timeoutMs)
    }

    val NAMES: List<String> = listOf("siteKey", "timeoutMs")
  }

  /**
   * Carries optional length bounds and a pattern string exactly as they appear in the JSON.
   * Nothing here compares minLength with maxLength or tests the pattern.
   */
  object PasswordAdapter : Adapter<NgpLoginConfigurationQuery.Password> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Password {
      var minLength: Int? = null
      var maxLength: Int? = null
      var validationPattern: String? = null
      loop@while (true) {
        when (reader.selectName(NAMES)) {
          0 -> {
            minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }

          2 -> {
            validationPattern = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
          }

          else -> break@loop
        }
      }
      // Any of the three may be null, so an empty object yields a Password with three nulls.
      return NgpLoginConfigurationQuery.Password(
        minLength = minLength,
        maxLength = maxLength,
        validationPattern = validationPattern,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.Password,
    ) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)

      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)

      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.validationPattern)
    }

    val NAMES: List<String> = listOf("minLength", "maxLength", "validationPattern")
  }

  /**
   * Holds one optional label object. A null or absent label gives StartGuestMode(label = null).
   */
  object StartGuestModeAdapter : Adapter<NgpLoginConfigurationQuery.StartGuestMode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.StartGuestMode {
      var label: NgpLoginConfigurationQuery.StartGuestModeLabel? = null
      loop@while (true) {
        when (reader.selectName(NAMES)) {
          0 -> {
            label = StartGuestModeLabelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }
      return NgpLoginConfigurationQuery.StartGuestMode(
        label = label,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.StartGuestMode,
    ) {
      // An absent label is written as "label": null.
      writer.name("label")
      StartGuestModeLabelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.label)
    }

    val NAMES: List<String> = listOf("label")
  }

  /**
   * Parses the same three optional fields in the same way as PasswordAdapter but produces
   * UserLoginId, so a change to one adapter does not carry over to the other.
   */
  object UserLoginIdAdapter : Adapter<NgpLoginConfigurationQuery.UserLoginId> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.UserLoginId {
      var minLength: Int? = null
      var maxLength: Int? = null
      var validationPattern: String? = null
      loop@while (true) {
        when (reader.selectName(NAMES)) {
          0 -> {
            minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }

          2 -> {
            validationPattern = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
          }

          else -> break@loop
        }
      }
      return NgpLoginConfigurationQuery.UserLoginId(
        minLength = minLength,
        maxLength = maxLength,
        validationPattern = validationPattern,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.UserLoginId,
    ) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)

      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)

      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.validationPattern)
    }

    val NAMES: List<String> = listOf("minLength", "maxLength", "validationPattern")
  }

  /**
   * Holds one optional label object, read through SignInLabelAdapter and otherwise the same as
   * StartGuestModeAdapter.
   */
  object SignInAdapter : Adapter<NgpLoginConfigurationQuery.SignIn> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.SignIn {
      var label: NgpLoginConfigurationQuery.SignInLabel? = null
      loop@while (true) {
        when (reader.selectName(NAMES)) {
          0 -> {
            label = SignInLabelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }
      return NgpLoginConfigurationQuery.SignIn(
        label = label,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.SignIn,
    ) {
      writer.name("label")
      SignInLabelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.label)
    }

    val NAMES: List<String> = listOf("label")
  }

  /**
   * Leaf adapter for one nullable value string. An absent name and a JSON null both give
   * WelcomeDescription(null).
   */
  object WelcomeDescriptionAdapter :
      Adapter<NgpLoginConfigurationQuery.WelcomeDescription> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.WelcomeDescription {
      var `value`: String? = null
      loop@while (true) {
        when (reader.selectName(NAMES)) {
          0 -> {
            `value` = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }
      return NgpLoginConfigurationQuery.WelcomeDescription(
        `value` = `value`,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.WelcomeDescription,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`value`)
    }

    val NAMES: List<String> = listOf("value")
  }

  /**
   * Same single-value shape as WelcomeDescriptionAdapter, used for the label of StartGuestMode.
   */
  object StartGuestModeLabelAdapter : Adapter<NgpLoginConfigurationQuery.StartGuestModeLabel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.StartGuestModeLabel {
      var `value`: String? = null
      loop@while (true) {
        when (reader.selectName(NAMES)) {
          0 -> {
            `value` = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }
      return NgpLoginConfigurationQuery.StartGuestModeLabel(
        `value` = `value`,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.StartGuestModeLabel,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`value`)
    }

    val NAMES: List<String> = listOf("value")
  }

  /**
   * Same single-value shape, used for the label of SignIn.
   */
  object SignInLabelAdapter :
      Adapter<NgpLoginConfigurationQuery.SignInLabel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.SignInLabel {
      var `value`: String? = null
      loop@while (true) {
        when (reader.selectName(NAMES)) {
          0 -> {
            `value` = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }
      return NgpLoginConfigurationQuery.SignInLabel(
        `value` = `value`,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.SignInLabel,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`value`)
    }

    /**
     * The only name here is read by branch 0 of fromJson. selectName skips any other name the
     * reader finds.
     */
    val NAMES: List<String> = listOf("value")
  }
}
