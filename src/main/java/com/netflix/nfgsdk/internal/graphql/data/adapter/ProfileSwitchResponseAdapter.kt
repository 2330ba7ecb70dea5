/*
 * Converts the JSON response of SwitchProfileMutation to and from its model classes through a tree
 * of Apollo adapters rooted at ProfileSwitchAdapter. Each adapter pairs fromJson/toJson with
 * read/write methods that handle only the fields of an already opened JSON object, while the obj()
 * wrappers at the call sites open and close the nested objects. ProfileSwitchResultAdapter reads
 * __typename first, then rewinds that same object and hands it to SwitchProfileAdapter or
 * FailureAdapter, which is why it is wrapped with obj(true). Required fields end in missingField
 * when absent, while nullable ones stay null. Writing mirrors reading.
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
import com.netflix.nfgsdk.internal.graphql.data.SwitchProfileMutation
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesEnd
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.FetchPlayerAutoGenHandlesEndAdapter

/**
 * Apollo adapters for the `ngpProfileSwitch` response shapes.
 *
 * Provides serialization/deserialization adapters for the profile switch
 * GraphQL response shapes.
 */
object ProfileSwitchResponseAdapter {
    /**
     * Maps the "value" field in the response model.
     * - JSON key: `"value"`
     * - Type: `String`
     * - Non-null: `false`
     *
     * @see Value
     */
    object ValueAdapter : Adapter<SwitchProfileMutation.LocalizedString> {
        /**
         * selectName matches the next JSON key against this list and yields its index, so case 0
         * in read stands for "value".
         */
        @JvmField
        val NAMES: List<String> = listOf("value")

        @JvmField
        val SIZE: Int = 8

        /**
         * fromJson and toJson only delegate to read and write. The obj() wrapper used by callers,
         * not these methods, opens and closes the surrounding JSON object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SwitchProfileMutation.LocalizedString {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SwitchProfileMutation.LocalizedString) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Reads fields until selectName reports no further key from NAMES, so keys other than
         * "value" are not stored. A missing or null "value" yields LocalizedString(null).
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): SwitchProfileMutation.LocalizedString {
            var value: kotlin.String? = null
            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    // If "value" appears twice, the later occurrence overwrites the earlier one.
                    0 -> value = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            return SwitchProfileMutation.LocalizedString(value)
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: SwitchProfileMutation.LocalizedString) {
            // Writes only the field, and a null value is emitted as JSON null rather than left
            // out.
            writer.name("value")
            NullableStringAdapter.toJson(
                writer = writer,
                customScalarAdapters = adapters,
                value = value.value,
            )
        }
    }

    /**
     * Maps the "token" field in the response model.
     * - JSON key: `"token"`
     * - Type: `String!`
     * - Non-null: `true`
     *
     * @see Token
     */
    object TokenAdapter : Adapter<SwitchProfileMutation.AccessToken> {
        @JvmField
        val NAMES: List<String> = listOf("token")

        @JvmField
        val SIZE: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SwitchProfileMutation.AccessToken {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SwitchProfileMutation.AccessToken) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): SwitchProfileMutation.AccessToken {
            var token: kotlin.String? = null
            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    // Unlike ValueAdapter, token goes through the non-null StringAdapter, and an
                    // absent key leaves token null so the missingField call below fails the whole
                    // read.
                    0 -> token = StringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            // missingField never returns, so a response object without "token" stops decoding
            // instead of producing an AccessToken.
            return SwitchProfileMutation.AccessToken(
                token = token ?: missingField(reader, "token"),
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: SwitchProfileMutation.AccessToken) {
            writer.name("token")
            StringAdapter.toJson(writer, adapters, value.token)
        }
    }

    /**
     * Maps the "id" field in the response model.
     * - JSON key: `"id"`
     * - Type: `String!`
     * - Non-null: `true`
     *
     * @see Id
     */
    object IdAdapter : Adapter<SwitchProfileMutation.NgpAuthenticatedUser> {
        @JvmField
        val NAMES: List<String> = listOf("id")

        @JvmField
        val SIZE: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SwitchProfileMutation.NgpAuthenticatedUser {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SwitchProfileMutation.NgpAuthenticatedUser) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Produces NgpAuthenticatedUser from an object holding a required "id".
         * SwitchProfileAdapter reaches it through obj().nullable(), so a JSON null for the user is
         * handled there and never gets to this method.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): SwitchProfileMutation.NgpAuthenticatedUser {
            var id: kotlin.String? = null
            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            return SwitchProfileMutation.NgpAuthenticatedUser(
                id = id ?: missingField(reader, "id"),
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: SwitchProfileMutation.NgpAuthenticatedUser) {
            writer.name("id")
            StringAdapter.toJson(writer, adapters, value.id)
        }
    }

    /**
     * Maps the "id" field in the response model.
     * - JSON key: `"id"`
     * - Type: `String!`
     * - Non-null: `true`
     *
     * @see IdHolder
     */
    object IdHolderAdapter : Adapter<SwitchProfileMutation.NgpProfile> {
        @JvmField
        val NAMES: List<String> = listOf("id")

        @JvmField
        val SIZE: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SwitchProfileMutation.NgpProfile {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SwitchProfileMutation.NgpProfile) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Decodes the same way as IdAdapter but produces NgpProfile. SwitchProfileAdapter calls it
         * without nullable(), so the profile object itself must be present and non-null.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): SwitchProfileMutation.NgpProfile {
            var id: kotlin.String? = null
            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            return SwitchProfileMutation.NgpProfile(
                id = id ?: missingField(reader, "id"),
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: SwitchProfileMutation.NgpProfile) {
            writer.name("id")
            StringAdapter.toJson(writer, adapters, value.id)
        }
    }

    /**
     * Maps the "ngpProfileSwitch" field in the response model.
     * - JSON key: `"ngpProfileSwitch"`
     * - Type: `ProfileSwitchResult`
     * - Non-null: `false`
     *
     * @see ProfileSwitch
     */
    object ProfileSwitchAdapter : Adapter<SwitchProfileMutation.Data> {
        @JvmField
        val NAMES: List<String> = listOf("ngpProfileSwitch")

        @JvmField
        val SIZE: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SwitchProfileMutation.Data {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SwitchProfileMutation.Data) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Reads the top-level data object, where a missing or null ngpProfileSwitch key leaves the
         * field null rather than failing.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): SwitchProfileMutation.Data {
            var ngpProfileSwitch: SwitchProfileMutation.NgpProfileSwitch? = null
            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    // obj(true) buffers the whole result object so that ProfileSwitchResultAdapter
                    // can rewind it after finding __typename. A plain streaming reader could not
                    // go back.
                    0 -> ngpProfileSwitch = ProfileSwitchResultAdapter.obj(true).nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            return SwitchProfileMutation.Data(
                ngpProfileSwitch = ngpProfileSwitch,
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: SwitchProfileMutation.Data) {
            writer.name("ngpProfileSwitch")
            ProfileSwitchResultAdapter.obj(true).nullable().toJson(writer, adapters, value.ngpProfileSwitch)
        }
    }

    /**
     * Maps the `ngpProfileSwitch` result, choosing the success or failure
     * shape by its `__typename`.
     *
     * @see ProfileSwitchResult
     */
    object ProfileSwitchResultAdapter : Adapter<SwitchProfileMutation.NgpProfileSwitch> {
        @JvmField
        val NAMES: List<String> = listOf("__typename")

        @JvmField
        val SIZE: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SwitchProfileMutation.NgpProfileSwitch {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SwitchProfileMutation.NgpProfileSwitch) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Makes two passes over one object: the first loop scans for __typename, then each
         * matching type rewinds and reads the same object again for its own fields.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): SwitchProfileMutation.NgpProfileSwitch {
            var typename: kotlin.String? = null
            // The loop only stops at the end of the object, so by the time __typename is known
            // every key has already been consumed, which is why the rewind calls below are needed.
            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            // A result object without __typename fails here with IllegalStateException rather than
            // through missingField.
            val __typename = typename ?: throw IllegalStateException("__typename was not found")
            var success: SwitchProfileMutation.OnNGPProfileSwitchSuccess? = null
            var failure: SwitchProfileMutation.OnNGPProfileSwitchFailure? = null
            // evaluate checks __typename against the single listed type. For
            // "NGPProfileSwitchSuccess" only this branch runs, so success is filled and failure
            // stays null.
            if (possibleTypes("NGPProfileSwitchSuccess").evaluate(
                    adapters.falseVariables,
                    __typename,
                    adapters.deferredFragmentIdentifiers,
                    null,
                )) {
                // Rewinding returns the reader to the start of the buffered object, so
                // SwitchProfileAdapter sees accessToken, ngpProfile and ngpAuthenticatedUser
                // sitting next to __typename.
                reader.rewind()
                success = SwitchProfileAdapter.read(reader, adapters)
            }

            // A __typename that matches neither type leaves both fragments null, and the result
            // still carries that typename.
            if (possibleTypes("NGPProfileSwitchFailure").evaluate(
                    adapters.falseVariables,
                    __typename,
                    adapters.deferredFragmentIdentifiers,
                    null,
                )) {
                reader.rewind()
                failure = FailureAdapter.read(reader, adapters)
            }

            return SwitchProfileMutation.NgpProfileSwitch(
                __typename = __typename,
                onNGPProfileSwitchSuccess = success,
                onNGPProfileSwitchFailure = failure,
            )
        }

        /**
         * Writes the fragment fields flat into the same object after __typename, matching how read
         * finds them by rewinding. A null fragment writes nothing.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: SwitchProfileMutation.NgpProfileSwitch) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            value.onNGPProfileSwitchSuccess?.let { SwitchProfileAdapter.write(writer, adapters, it) }
            value.onNGPProfileSwitchFailure?.let { FailureAdapter.write(writer, adapters, it) }
        }
    }

    /**
     * Maps the `NGPProfileSwitchSuccess` shape of the response model.
     *
     * @see SwitchProfile
     */
    object SwitchProfileAdapter : Adapter<SwitchProfileMutation.OnNGPProfileSwitchSuccess> {
        @JvmField
        val NAMES: List<String> = listOf("accessToken", "ngpProfile", "ngpAuthenticatedUser")

        @JvmField
        val SIZE: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SwitchProfileMutation.OnNGPProfileSwitchSuccess {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SwitchProfileMutation.OnNGPProfileSwitchSuccess) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Decodes the success fragment from the rewound object. The __typename key is not in
         * NAMES, so it is not stored here.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): SwitchProfileMutation.OnNGPProfileSwitchSuccess {
            var accessToken: SwitchProfileMutation.AccessToken? = null
            var ngpProfile: SwitchProfileMutation.NgpProfile? = null
            var ngpAuthenticatedUser: SwitchProfileMutation.NgpAuthenticatedUser? = null
            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    // accessToken and ngpProfile are required: their objects go through obj()
                    // without nullable(), and if either key is absent, missingField after the loop
                    // fails the read.
                    0 -> accessToken = TokenAdapter.obj().fromJson(reader, adapters)
                    1 -> ngpProfile = IdHolderAdapter.obj().fromJson(reader, adapters)
                    // ngpAuthenticatedUser may be absent or JSON null, and in both cases the model
                    // field stays null.
                    2 -> ngpAuthenticatedUser = IdAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            return SwitchProfileMutation.OnNGPProfileSwitchSuccess(
                accessToken = accessToken ?: missingField(reader, "accessToken"),
                ngpProfile = ngpProfile ?: missingField(reader, "ngpProfile"),
                ngpAuthenticatedUser = ngpAuthenticatedUser,
            )
        }

        /**
         * Writes all three keys even when ngpAuthenticatedUser is null, emitting JSON null for it.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: SwitchProfileMutation.OnNGPProfileSwitchSuccess) {
            writer.name("accessToken")
            TokenAdapter.obj().toJson(writer, adapters, value.accessToken)

            writer.name("ngpProfile")
            IdHolderAdapter.obj().toJson(writer, adapters, value.ngpProfile)

            writer.name("ngpAuthenticatedUser")
            IdAdapter.obj().nullable().toJson(writer, adapters, value.ngpAuthenticatedUser)
        }
    }

    /**
     * Maps the `NGPProfileSwitchFailure` shape of the response model.
     *
     * @see Failure
     */
    object FailureAdapter : Adapter<SwitchProfileMutation.OnNGPProfileSwitchFailure> {
        @JvmField
        val NAMES: List<String> = listOf("reason", "localizedString")

        @JvmField
        val SIZE: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SwitchProfileMutation.OnNGPProfileSwitchFailure {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SwitchProfileMutation.OnNGPProfileSwitchFailure) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * reason is required and localizedString optional, so an object carrying only reason
         * decodes with localizedString set to null.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): SwitchProfileMutation.OnNGPProfileSwitchFailure {
            var reason: FetchPlayerAutoGenHandlesEnd? = null
            var localizedString: SwitchProfileMutation.LocalizedString? = null
            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    // Called directly without an obj() or nullable() wrapper, so the field's JSON
                    // value is handed to that adapter unwrapped.
                    0 -> reason = FetchPlayerAutoGenHandlesEndAdapter.read(reader, adapters)
                    1 -> localizedString = ValueAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            return SwitchProfileMutation.OnNGPProfileSwitchFailure(
                reason = reason ?: missingField(reader, "reason"),
                localizedString = localizedString,
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: SwitchProfileMutation.OnNGPProfileSwitchFailure) {
            writer.name("reason")
            FetchPlayerAutoGenHandlesEndAdapter.write(writer, adapters, value.reason)

            writer.name("localizedString")
            // A null localizedString is written as JSON null, so every written failure object
            // carries both keys.
            ValueAdapter.obj().nullable().toJson(writer, adapters, value.localizedString)
        }
    }
}
