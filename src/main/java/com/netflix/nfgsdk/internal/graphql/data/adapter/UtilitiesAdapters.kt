/*
 * Converts the current-player query response between JSON and its model classes.
 * CurrentPlayerAdapter reads the top-level data object and passes its nullable ngpCurrentPlayer to
 * PlayerAdapter. PlayerAdapter reads __typename, then rewinds the same object for
 * PlayerInfoAdapter, which reads id and the invitation list, one element at a time through
 * EventAdapter. Each invitation's sender goes to SenderAdapter, which rewinds the sender object
 * once per fragment. Every rewind works only because the parent wraps the child with obj(true) so
 * the child object is buffered. The write methods walk the same tree in the same order and put
 * fragment fields flat into the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.Utilities
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockDetailsAdapters.BlockDetailsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsAdapters.PlayerFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFieldsAdapters.PresenceFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceAdapters.SocialEvidenceFragmentAdapter

object UtilitiesAdapters {
    object PlayerAdapter : Adapter<Utilities.NgpCurrentPlayer> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Utilities.NgpCurrentPlayer = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Utilities.NgpCurrentPlayer) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): Utilities.NgpCurrentPlayer {
            var _typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // The rewind relies on the buffering set up by obj(true) in CurrentPlayerAdapter.
            // PlayerInfoAdapter.read is called directly, without obj(), because after the rewind
            // the reader is already inside the object.
            reader.rewind()
            val playerInfo = PlayerInfoAdapter.read(reader, adapters)

            // missingField throws, so a player object without __typename fails even though its
            // player fields were already parsed.
            if (_typename == null) {
                missingField(reader, "__typename")
            }

            return Utilities.NgpCurrentPlayer(
                __typename = _typename,
                onNGPCurrentPlayer = playerInfo,
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Utilities.NgpCurrentPlayer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            // No name is written before the inline fields: PlayerInfoAdapter.write puts id and
            // friendshipReceivedInvitations directly into this same object.
            PlayerInfoAdapter.write(writer, adapters, value.onNGPCurrentPlayer)
        }
    }

    /**
     * Both keys are required. The invitation list must be present but may be empty, and its
     * elements may not be null, because EventAdapter is not wrapped with nullable().
     */
    object PlayerInfoAdapter : Adapter<Utilities.OnNGPCurrentPlayer> {
        val RESPONSE_NAMES = listOf("id", "friendshipReceivedInvitations")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Utilities.OnNGPCurrentPlayer = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Utilities.OnNGPCurrentPlayer) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): Utilities.OnNGPCurrentPlayer {
            var _id: String? = null
            var _friendshipReceivedInvitations: List<Utilities.FriendshipReceivedInvitation>? = null

            // selectName matches by name, so the two keys may come in either order; any result
            // other than 0 or 1 ends the scan.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, adapters)
                    // This uses plain obj() without buffering, because EventAdapter reads each
                    // element in a single pass; only the sender inside it needs rewinding.
                    1 -> _friendshipReceivedInvitations = EventAdapter.obj().list().fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            // Checks run after the scan, so neither key has to come first. For example,
            // {"id":"p1","friendshipReceivedInvitations":[]} passes both checks with an empty
            // list, while leaving out the list key makes missingField throw.
            if (_id == null) {
                missingField(reader, "id")
            }

            if (_friendshipReceivedInvitations == null) {
                missingField(reader, "friendshipReceivedInvitations")
            }

            return Utilities.OnNGPCurrentPlayer(
                id = _id,
                friendshipReceivedInvitations = _friendshipReceivedInvitations,
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Utilities.OnNGPCurrentPlayer) {
            writer.name("id")
            StringAdapter.toJson(writer, adapters, value.id)
            writer.name("friendshipReceivedInvitations")
            EventAdapter.obj().list().toJson(writer, adapters, value.friendshipReceivedInvitations)
        }
    }

    /**
     * Reads and writes the whole response data object. An absent or null ngpCurrentPlayer gives a
     * Data with a null player and no error; unlike the other adapters in this file, it has no
     * missingField check.
     */
    object CurrentPlayerAdapter : Adapter<Utilities.Data> {
        val RESPONSE_NAMES = listOf("ngpCurrentPlayer")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Utilities.Data = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Utilities.Data) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): Utilities.Data {
            var _player: Utilities.NgpCurrentPlayer? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the player object so that PlayerAdapter can rewind it for
                    // its second pass, and nullable() accepts a JSON null.
                    0 -> _player = PlayerAdapter.obj(true).nullable().fromJson(reader, adapters)
                    else -> break
                }
            }

            return Utilities.Data(
                ngpCurrentPlayer = _player,
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Utilities.Data) {
            writer.name("ngpCurrentPlayer")
            PlayerAdapter.obj(true).nullable().toJson(writer, adapters, value.ngpCurrentPlayer)
        }
    }

    /**
     * createdAt and sender are required. readAt may be missing or null, and in both cases it stays
     * null.
     */
    object EventAdapter : Adapter<Utilities.FriendshipReceivedInvitation> {
        val RESPONSE_NAMES = listOf("createdAt", "readAt", "sender")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Utilities.FriendshipReceivedInvitation = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Utilities.FriendshipReceivedInvitation) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): Utilities.FriendshipReceivedInvitation {
            var _createdAt: Any? = null
            var _readAt: Any? = null
            var _sender: Utilities.Sender? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // createdAt and readAt are kept as untyped values from AnyAdapter and
                    // NullableAnyAdapter; nothing here parses them into dates or numbers.
                    0 -> _createdAt = AnyAdapter.fromJson(reader, adapters)
                    1 -> _readAt = NullableAnyAdapter.fromJson(reader, adapters)
                    // obj(true) buffers the sender object because SenderAdapter rewinds it four
                    // times, once before each fragment.
                    2 -> _sender = SenderAdapter.obj(true).fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            // Only createdAt and sender are checked; readAt has no check, so an invitation without
            // it still parses.
            if (_createdAt == null) {
                missingField(reader, "createdAt")
            }

            if (_sender == null) {
                missingField(reader, "sender")
            }

            return Utilities.FriendshipReceivedInvitation(
                createdAt = _createdAt,
                readAt = _readAt,
                sender = _sender,
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Utilities.FriendshipReceivedInvitation) {
            writer.name("createdAt")
            AnyAdapter.toJson(writer, adapters, value.createdAt)
            writer.name("readAt")
            NullableAnyAdapter.toJson(writer, adapters, value.readAt)
            writer.name("sender")
            SenderAdapter.obj(true).toJson(writer, adapters, value.sender)
        }
    }

    object SenderAdapter : Adapter<Utilities.Sender> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Utilities.Sender = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Utilities.Sender) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): Utilities.Sender {
            var _typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // Each fragment is read from the start of the same buffered object.
            reader.rewind()
            // Each fragment adapter goes over the whole object again for its own keys. The locals
            // logger, added, priorityEvent and buildInfo become playerFields, presenceFields,
            // socialEvidenceFields and blockFields, in that order. Leaving out any rewind would
            // make the next fragment start where the previous pass stopped.
            val logger = PlayerFieldsAdapter.fromJson(reader, adapters)
            reader.rewind()
            val added = PresenceFieldsAdapter.fromJson(reader, adapters)
            reader.rewind()
            val priorityEvent = SocialEvidenceFragmentAdapter.fromJson(reader, adapters)
            reader.rewind()
            val buildInfo = BlockDetailsAdapter.fromJson(reader, adapters)

            // The __typename check runs only after all four fragment passes, so a missing typename
            // is reported after the fragments have been parsed.
            if (_typename == null) {
                missingField(reader, "__typename")
            }

            return Utilities.Sender(
                __typename = _typename,
                playerFields = logger,
                presenceFields = added,
                socialEvidenceFields = priorityEvent,
                blockFields = buildInfo,
            )
        }

        /**
         * Writes __typename and then each fragment's fields in the same order they are read, all
         * flat in this one object, because no fragment is preceded by a name.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Utilities.Sender) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            PlayerFieldsAdapter.toJson(writer, adapters, value.playerFields)
            PresenceFieldsAdapter.toJson(writer, adapters, value.presenceFields)
            SocialEvidenceFragmentAdapter.toJson(writer, adapters, value.socialEvidenceFields)
            BlockDetailsAdapter.toJson(writer, adapters, value.blockFields)
        }
    }
}
