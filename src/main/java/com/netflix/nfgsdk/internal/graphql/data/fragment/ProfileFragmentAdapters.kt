/*
 * Converts a profile record and the objects nested in it between Apollo JSON readers and writers
 * and the ProfileFields model classes, with one adapter object for each class. UserAdapter handles
 * the top-level object and hands each nested field to a child adapter wrapped in obj() and
 * nullable(), so a read walks down the tree: ProfileFields to Icon to Image, PublicIdentity to
 * Handle, PublicIdentityConfiguration to OnUPIConfiguration to HandleConfiguration, and NgpPlayer.
 * The two union adapters first pick out __typename, then rewind and re-read the same object with
 * each fragment adapter whose type matches. Every adapter keeps its key list in RESPONSE_NAMES,
 * and the index selectName returns for a key is its position in that list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

/**
 * Adapters for ProfileFields and its nested types. Each readValue looks for the same keys that
 * its writeValue emits, so a written object can be read back by the same adapter.
 */
object ProfileFragmentAdapters {
  /**
   * Reads and writes the Handle object, whose only field is the nullable fullHandle string.
   */
  object FullHandleAdapter : Adapter<ProfileFields.Handle> {
    /**
     * The single key; selectName returns 0 for it, which is the value readValue's loop tests.
     */
    val RESPONSE_NAMES: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Handle = readValue(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.Handle,
    ): Unit = writeValue(writer, customScalarAdapters, value)

    /**
     * Expects the reader to be inside the object already, because obj() opens and closes it around
     * this call. A missing fullHandle leaves the field null instead of failing, so {} reads as
     * Handle(fullHandle = null).
     */
    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Handle {
      var fullHandle: kotlin.String? = null

      // The loop ends when selectName stops returning 0, which happens at the end of the object;
      // if the key occurs twice, the later value wins.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }

      return ProfileFields.Handle(
        fullHandle = fullHandle
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.Handle,
    ) {
      // A null fullHandle is still written, as an explicit JSON null, so the key is always present
      // in the output.
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /**
   * Reads and writes the handle-configuration union. On read, at most one of its two fragment
   * fields is filled, because __typename can equal only one of the two type names.
   */
  object HandleUnionAdapter : Adapter<ProfileFields.HandleConfiguration> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.HandleConfiguration = readValue(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.HandleConfiguration,
    ): Unit = writeValue(writer, customScalarAdapters, value)

    /**
     * Requires a reader that supports rewind(), which HandleConfigurationAdapter supplies by
     * wrapping this adapter with obj(true). The first pass keeps only __typename and passes over
     * every other key.
     */
    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.HandleConfiguration {
      var __typename: kotlin.String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Throws IllegalStateException when the object has no __typename, because without it neither
      // type condition can be judged.
      check(__typename != null) { "__typename was not found" }

      // Each inline fragment re-reads the object from the start when its type condition matches
      val onUPIHandleConfiguration = if (possibleTypes("UPIHandleConfiguration").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding restarts at the first key of the object, so the fragment adapter sees its own
        // keys whether they came before or after __typename.
        reader.rewind()
        // Example: {"__typename":"UPIHandleConfiguration","isHandleRequired":true} yields
        // onUPIHandleConfiguration with isHandleRequired true and the other three fields null,
        // while onFeatureConfigurationUnavailable stays null.
        HandleConfigurationValuesAdapter.readValue(reader, customScalarAdapters)
      } else {
        // A typename that matches neither condition leaves both fragment fields null; the object
        // is still returned with its typename.
        null
      }

      val onFeatureConfigurationUnavailable = if (possibleTypes("FeatureConfigurationUnavailable").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // ReasonAdapter keeps only reason, so
        // {"__typename":"FeatureConfigurationUnavailable","reason":"x"} gives a fragment with
        // reason "x".
        ReasonAdapter.readValue(reader, customScalarAdapters)
      } else {
        null
      }

      return ProfileFields.HandleConfiguration(
        typename = __typename,
        onUPIHandleConfiguration = onUPIHandleConfiguration,
        onFeatureConfigurationUnavailable = onFeatureConfigurationUnavailable
      )
    }

    /**
     * Writes the fragment fields flat into the same object after __typename, with no nesting key,
     * matching how readValue rewinds and re-reads that one object. The caller opens and closes the
     * object, as the obj(true) wrapper in HandleConfigurationAdapter does.
     */
    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.HandleConfiguration,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      // A null fragment writes nothing, so for an unmatched type only __typename appears.
      if (value.onUPIHandleConfiguration != null) {
        HandleConfigurationValuesAdapter.writeValue(writer, customScalarAdapters, value.onUPIHandleConfiguration)
      }
      if (value.onFeatureConfigurationUnavailable != null) {
        ReasonAdapter.writeValue(writer, customScalarAdapters, value.onFeatureConfigurationUnavailable)
      }
    }
  }

  /**
   * Reads and writes the Icon object. Its one key, image, holds a nested Image object that
   * UrlAdapter handles.
   */
  object ImageAdapter : Adapter<ProfileFields.Icon> {
    val RESPONSE_NAMES: List<String> = listOf("image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Icon = readValue(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.Icon,
    ): Unit = writeValue(writer, customScalarAdapters, value)

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Icon {
      var image: ProfileFields.Image? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // obj() opens and closes the nested object around UrlAdapter, and nullable() turns a JSON
        // null into a null image instead of passing it on.
        image = UrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
      }
      return ProfileFields.Icon(
        image = image
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.Icon,
    ) {
      writer.name("image")
      // Uses the same wrapper chain as the read, so a null image is written as JSON null.
      UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Reads and writes the Image object's nullable url string; in this file it is reached only
   * through ImageAdapter.
   */
  object UrlAdapter : Adapter<ProfileFields.Image> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Image = readValue(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.Image,
    ): Unit = writeValue(writer, customScalarAdapters, value)

    /**
     * A missing or null url gives Image(url = null), because nothing here is required.
     */
    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Image {
      var url: kotlin.String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }

      return ProfileFields.Image(
        url = url
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.Image,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads and writes NgpPlayer, whose two language fields are both required and non-null, unlike
   * most fields in this file.
   */
  object LanguageAdapter : Adapter<ProfileFields.NgpPlayer> {
    val RESPONSE_NAMES: List<String> = listOf("preferredLanguageForGame", "defaultLanguageForGame")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.NgpPlayer = readValue(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.NgpPlayer,
    ): Unit = writeValue(writer, customScalarAdapters, value)

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.NgpPlayer {
      var preferredLanguageForGame: kotlin.String? = null
      var defaultLanguageForGame: kotlin.String? = null

      // Unlike the single-key adapters, this loop dispatches on the returned index. 0 and 1 match
      // positions in RESPONSE_NAMES, and the end of the object falls to else and breaks, so
      // reordering that list would mismatch the branches.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null string adapter, so neither field is read as null here.
          0 -> preferredLanguageForGame = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> defaultLanguageForGame = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws when a key never appeared, so {"preferredLanguageForGame":"en"} alone
      // fails on defaultLanguageForGame; the two keys may arrive in either order.
      return ProfileFields.NgpPlayer(
        preferredLanguageForGame = preferredLanguageForGame ?: missingField(reader, "preferredLanguageForGame"),
        defaultLanguageForGame = defaultLanguageForGame ?: missingField(reader, "defaultLanguageForGame")
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.NgpPlayer,
    ) {
      writer.name("preferredLanguageForGame")
      StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)

      writer.name("defaultLanguageForGame")
      StringAdapter.toJson(writer, customScalarAdapters, value.defaultLanguageForGame)
    }
  }

  /**
   * Reads and writes the reason for the FeatureConfigurationUnavailable branch of
   * HandleUnionAdapter. It has the same shape as FeatureUnavailableReasonAdapter but builds a
   * different class.
   */
  object ReasonAdapter : Adapter<ProfileFields.OnFeatureConfigurationUnavailable> {
    val RESPONSE_NAMES: List<String> = listOf("reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnFeatureConfigurationUnavailable = readValue(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.OnFeatureConfigurationUnavailable,
    ): Unit = writeValue(writer, customScalarAdapters, value)

    /**
     * Called after a rewind, so it passes over __typename and any other key and keeps only reason,
     * which may be absent or null.
     */
    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnFeatureConfigurationUnavailable {
      var reason: kotlin.String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }

      return ProfileFields.OnFeatureConfigurationUnavailable(
        reason = reason
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.OnFeatureConfigurationUnavailable,
    ) {
      writer.name("reason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
  }

  /**
   * Reads and writes the reason for the FeatureUnavailable branch of ConfigurationUnionAdapter,
   * and is reached only through that adapter.
   */
  object FeatureUnavailableReasonAdapter : Adapter<ProfileFields.OnFeatureUnavailable> {
    val RESPONSE_NAMES: List<String> = listOf("reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnFeatureUnavailable = readValue(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.OnFeatureUnavailable,
    ): Unit = writeValue(writer, customScalarAdapters, value)

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnFeatureUnavailable {
      var reason: kotlin.String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }

      return ProfileFields.OnFeatureUnavailable(
        reason = reason
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.OnFeatureUnavailable,
    ) {
      writer.name("reason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
  }

  /**
   * Reads and writes the UPIConfiguration fragment of ConfigurationUnionAdapter; its one key nests
   * the handle-configuration union.
   */
  object HandleConfigurationAdapter : Adapter<ProfileFields.OnUPIConfiguration> {
    val RESPONSE_NAMES: List<String> = listOf("handleConfiguration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnUPIConfiguration = readValue(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.OnUPIConfiguration,
    ): Unit = writeValue(writer, customScalarAdapters, value)

    /**
     * Runs after ConfigurationUnionAdapter has rewound, so __typename at this level is passed over
     * and only handleConfiguration is taken.
     */
    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnUPIConfiguration {
      var handleConfiguration: ProfileFields.HandleConfiguration? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // obj(true) is the buffered form of the wrapper, which HandleUnionAdapter needs because
        // its readValue calls rewind() on this nested object.
        handleConfiguration = HandleUnionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return ProfileFields.OnUPIConfiguration(
        handleConfiguration = handleConfiguration
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.OnUPIConfiguration,
    ) {
      writer.name("handleConfiguration")
      HandleUnionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.handleConfiguration)
    }
  }

  /**
   * Reads and writes the handle rules of a UPIHandleConfiguration: an optional minimum length,
   * maximum length and pattern, plus a required isHandleRequired flag.
   */
  object HandleConfigurationValuesAdapter : Adapter<ProfileFields.OnUPIHandleConfiguration> {
    val RESPONSE_NAMES: List<String> = listOf("handleMinLength", "handleMaxLength", "handlePattern", "isHandleRequired")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnUPIHandleConfiguration = readValue(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.OnUPIHandleConfiguration,
    ): Unit = writeValue(writer, customScalarAdapters, value)

    /**
     * Called after HandleUnionAdapter rewinds, so __typename is passed over. No check ties the
     * minimum to the maximum, so a minimum of 5 and a maximum of 3 are stored as given.
     */
    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnUPIHandleConfiguration {
      var handleMinLength: kotlin.Int? = null
      var handleMaxLength: kotlin.Int? = null
      var handlePattern: kotlin.String? = null
      var isHandleRequired: kotlin.Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The field ends up null either when the value is an explicit JSON null or when the key
          // is absent and the initial null stays.
          0 -> handleMinLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> handleMaxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> handlePattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Only isHandleRequired uses the non-null BooleanAdapter, and it must be present, as the
          // missingField check below enforces.
          3 -> isHandleRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: {"handleMaxLength":20,"isHandleRequired":false} gives a maximum of 20, a null
      // minimum and pattern, and required false; dropping isHandleRequired makes missingField
      // throw.
      return ProfileFields.OnUPIHandleConfiguration(
        handleMinLength = handleMinLength,
        handleMaxLength = handleMaxLength,
        handlePattern = handlePattern,
        isHandleRequired = isHandleRequired ?: missingField(reader, "isHandleRequired")
      )
    }

    /**
     * Writes all four keys in RESPONSE_NAMES order, nulls included, into the object the union
     * adapter already opened, right after its __typename.
     */
    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.OnUPIHandleConfiguration,
    ) {
      writer.name("handleMinLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMinLength)

      writer.name("handleMaxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMaxLength)

      writer.name("handlePattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.handlePattern)

      writer.name("isHandleRequired")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isHandleRequired)
    }
  }

  /**
   * Reads and writes the top-level profile object. guid and userId are the only required fields,
   * and every other field may be absent or null.
   */
  object UserAdapter : Adapter<ProfileFields> {
    /**
     * The index order here drives the when branches in readValue, from 0 for guid to 10 for
     * ngpPlayer, so adding or moving a key means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("guid", "userId", "name", "isAccountOwner", "isKids", "isPinLocked", "primaryLanguage", "icon", "publicIdentity", "publicIdentityConfiguration", "ngpPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields = readValue(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields,
    ): Unit = writeValue(writer, customScalarAdapters, value)

    /**
     * Each nested object goes to its adapter through obj(), which opens and closes it, and
     * nullable(), which maps JSON null to null. Only publicIdentityConfiguration uses obj(true),
     * because ConfigurationUnionAdapter rewinds.
     */
    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields {
      var guid: kotlin.String? = null
      var userId: kotlin.String? = null
      var name: kotlin.String? = null
      var isAccountOwner: kotlin.Boolean? = null
      var isKids: kotlin.Boolean? = null
      var isPinLocked: kotlin.Boolean? = null
      var primaryLanguage: kotlin.String? = null
      var icon: ProfileFields.Icon? = null
      var publicIdentity: ProfileFields.PublicIdentity? = null
      var publicIdentityConfiguration: ProfileFields.PublicIdentityConfiguration? = null
      var ngpPlayer: ProfileFields.NgpPlayer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // guid and userId use the non-null StringAdapter, while the other scalars use nullable
          // adapters.
          0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isAccountOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isKids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isPinLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> primaryLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> icon = ImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> publicIdentity = HandleWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> publicIdentityConfiguration = ConfigurationUnionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          10 -> ngpPlayer =
              LanguageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: {"guid":"g1","userId":"u1"} builds a profile with those two values and every
      // other field null. Without userId, missingField throws even if every other key is present.
      return ProfileFields(
        guid = guid ?: missingField(reader, "guid"),
        userId = userId ?: missingField(reader, "userId"),
        name = name,
        isAccountOwner = isAccountOwner,
        isKids = isKids,
        isPinLocked = isPinLocked,
        primaryLanguage = primaryLanguage,
        icon = icon,
        publicIdentity = publicIdentity,
        publicIdentityConfiguration = publicIdentityConfiguration,
        ngpPlayer = ngpPlayer
      )
    }

    /**
     * Writes all eleven keys in the same order as RESPONSE_NAMES, with JSON null for absent
     * optional values, so the output always carries every key.
     */
    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields,
    ) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)

      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("isAccountOwner")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAccountOwner)

      writer.name("isKids")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isKids)

      writer.name("isPinLocked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPinLocked)

      writer.name("primaryLanguage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryLanguage)

      writer.name("icon")
      ImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.icon)

      writer.name("publicIdentity")
      HandleWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)

      writer.name("publicIdentityConfiguration")
      ConfigurationUnionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.publicIdentityConfiguration)

      writer.name("ngpPlayer")
      LanguageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpPlayer)
    }
  }

  /**
   * Reads and writes PublicIdentity, whose one key, handle, nests the Handle object that
   * FullHandleAdapter reads.
   */
  object HandleWrapperAdapter : Adapter<ProfileFields.PublicIdentity> {
    val RESPONSE_NAMES: List<String> = listOf("handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.PublicIdentity = readValue(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.PublicIdentity,
    ): Unit = writeValue(writer, customScalarAdapters, value)

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.PublicIdentity {
      var handle: ProfileFields.Handle? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // A null or absent handle leaves the field null; a present object is opened by obj() and
        // read by FullHandleAdapter.
        handle = FullHandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
      }
      return ProfileFields.PublicIdentity(
        handle = handle
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.PublicIdentity,
    ) {
      writer.name("handle")
      FullHandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  /**
   * Reads and writes the publicIdentityConfiguration union, choosing between UPIConfiguration and
   * FeatureUnavailable by __typename in the same two-pass way as HandleUnionAdapter one level
   * down.
   */
  object ConfigurationUnionAdapter : Adapter<ProfileFields.PublicIdentityConfiguration> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.PublicIdentityConfiguration = readValue(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.PublicIdentityConfiguration,
    ): Unit = writeValue(writer, customScalarAdapters, value)

    /**
     * Needs a rewindable reader, which UserAdapter supplies through obj(true). Example:
     * {"__typename":"FeatureUnavailable","reason":"r"} returns typename FeatureUnavailable,
     * onFeatureUnavailable with reason r, and onUPIConfiguration null.
     */
    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.PublicIdentityConfiguration {
      var __typename: kotlin.String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Without __typename the read fails here with IllegalStateException, before either fragment
      // is tried.
      check(__typename != null) { "__typename was not found" }

      // Each inline fragment re-reads the object from the start when its type condition matches
      val onUPIConfiguration = if (possibleTypes("UPIConfiguration").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // This pass descends into handleConfiguration, so a UPIConfiguration value is rewound
        // twice: once at this level and once inside the nested union.
        HandleConfigurationAdapter.readValue(reader, customScalarAdapters)
      } else {
        null
      }

      val onFeatureUnavailable = if (possibleTypes("FeatureUnavailable").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        FeatureUnavailableReasonAdapter.readValue(reader, customScalarAdapters)
      } else {
        null
      }

      return ProfileFields.PublicIdentityConfiguration(
        typename = __typename,
        onUPIConfiguration = onUPIConfiguration,
        onFeatureUnavailable = onFeatureUnavailable
      )
    }

    /**
     * Mirrors readValue: __typename comes first, then the set fragment's keys are written flat
     * into the same object, and a null fragment adds nothing.
     */
    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileFields.PublicIdentityConfiguration,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      if (value.onUPIConfiguration != null) {
        HandleConfigurationAdapter.writeValue(writer, customScalarAdapters, value.onUPIConfiguration)
      }
      if (value.onFeatureUnavailable != null) {
        FeatureUnavailableReasonAdapter.writeValue(writer, customScalarAdapters, value.onFeatureUnavailable)
      }
    }
  }
}
