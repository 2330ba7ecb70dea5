package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.EventResponseAdapter.EventAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.MetricResponseAdapter.MetricAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PressActionResponseAdapter.PressActionAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionData.Entity
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionData.Game
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionData.Icon
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionData.IconHolder
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionData.OnPress
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionData.Tag
import com.netflix.nfgsdk.internal.graphql.data.type.EventType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.EventTypeAdapter

object SectionDataResponseAdapter {
  object IconHolderAdapter : Adapter<IconHolder> {
    val responseNames: List<String> = listOf(
      "icon"
    )

    /**
     * Fields may arrive in any order. The loop ends once selectName matches none of responseNames,
     * and then the object is built from whatever was seen.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IconHolder {
      var icon: Icon? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          // buffered obj(true) is needed because IconAdapter rewinds the reader to read the metric
          // fragment from the start of the same object.
          0 -> icon = IconAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return IconHolder(
        icon = icon
      )
    }

    /**
     * An absent icon is written as an explicit JSON null under "icon", not omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IconHolder) {
      writer.name("icon")
      IconAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.icon)
    }
  }

  object IconAdapter : Adapter<Icon> {
    val responseNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Icon {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields are read again from the start of the same object.
      reader.rewind()
      val metric = MetricAdapter.fromJson(reader, customScalarAdapters)

      // The check comes after the fragment read because __typename can appear anywhere among the
      // object's fields. missingField throws, so the constructor below only ever gets a non-null
      // value.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return Icon(
        __typename = __typename,
        metric = metric
      )
    }

    /**
     * There is no name or beginObject here. The metric fragment's fields go into the same object
     * as __typename, matching how fromJson rewinds and reads both from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Icon) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MetricAdapter.toJson(writer, customScalarAdapters, value.metric)
    }
  }

  object GameAdapter : Adapter<Game> {
    val responseNames: List<String> = listOf(
      "gameId",
      "detailsPageType",
      "unifiedEntityId",
      "title",
      "tags"
    )

    /**
     * gameId, detailsPageType and unifiedEntityId are required and checked after the loop. title,
     * tags, each tag in the list, and the list itself may all be null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Game {
      var gameId: Int? = null
      var detailsPageType: EventType? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      var tags: List<Tag?>? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> detailsPageType = EventTypeAdapter.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Adapter order reads inside out: a nullable list of nullable Tag objects. For example,
          // [null, {...}] keeps the null entry.
          4 -> tags = TagAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws, so a Game is never built without these three values.
      if (gameId == null) {
        missingField(reader, "gameId")
      }

      if (detailsPageType == null) {
        missingField(reader, "detailsPageType")
      }

      if (unifiedEntityId == null) {
        missingField(reader, "unifiedEntityId")
      }

      return Game(
        gameId = gameId,
        detailsPageType = detailsPageType,
        unifiedEntityId = unifiedEntityId,
        title = title,
        tags = tags
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Game) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("detailsPageType")
      EventTypeAdapter.toJson(writer, customScalarAdapters, value.detailsPageType)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("tags")
      TagAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  object OnPressAdapter : Adapter<OnPress> {
    val responseNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnPress {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding only works because SectionDataAdapter reads this object with obj(true).
      reader.rewind()
      val collector = PressActionAdapter.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return OnPress(
        __typename = __typename,
        collector = collector
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnPress) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PressActionAdapter.toJson(writer, customScalarAdapters, value.collector)
    }
  }

  /**
   * No field here is required. An empty object yields a SectionData with all three values null.
   */
  object SectionDataAdapter : Adapter<SectionData> {
    val responseNames: List<String> = listOf(
      "unifiedEntity",
      "onPress",
      "contextualArtwork"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionData {
      var unifiedEntity: Entity? = null
      var onPress: OnPress? = null
      var contextualArtwork: IconHolder? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          // Entity and OnPress are buffered because their adapters rewind. IconHolder does not
          // rewind, so plain obj() is enough for it.
          0 -> unifiedEntity = EntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> onPress = OnPressAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> contextualArtwork = IconHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SectionData(
        unifiedEntity = unifiedEntity,
        onPress = onPress,
        contextualArtwork = contextualArtwork
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionData) {
      writer.name("unifiedEntity")
      EntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
      writer.name("onPress")
      OnPressAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.onPress)
      writer.name("contextualArtwork")
      IconHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualArtwork)
    }
  }

  object TagAdapter : Adapter<Tag> {
    val responseNames: List<String> = listOf(
      "id",
      "displayName",
      "isDisplayable"
    )

    /**
     * Every Tag field is nullable. Missing and null fields both end up as null, so {} gives
     * Tag(null, null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tag {
      var id: Int? = null
      var displayName: String? = null
      var isDisplayable: Boolean? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isDisplayable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Tag(
        id = id,
        displayName = displayName,
        isDisplayable = isDisplayable
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tag) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("isDisplayable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayable)
    }
  }

  object EntityAdapter : Adapter<Entity> {
    val responseNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entity {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename decides which fragments apply, so without it the object cannot be read. check
      // throws IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each fragment on "Game" is read again from the start of the object.
      var game: Game? = null
      // evaluate tests __typename against the possible types, taking into account falseVariables
      // and deferred fragment identifiers. When it is false, the fragment stays null and its
      // fields are not read.
      if (possibleTypes("Game").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
        reader.rewind()
        game = GameAdapter.fromJson(reader, customScalarAdapters)
      }

      var event: Event? = null
      if (possibleTypes("Game").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
        reader.rewind()
        event = EventAdapter.fromJson(reader, customScalarAdapters)
      }

      return Entity(
        __typename = __typename,
        game = game,
        event = event
      )
    }

    /**
     * A null fragment writes nothing. In that case the output object holds only __typename and
     * whichever fragment fields are present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.game != null)  {
        GameAdapter.toJson(writer, customScalarAdapters, value.game)
      }

      if (value.event != null)  {
        EventAdapter.toJson(writer, customScalarAdapters, value.event)
      }

    }
  }
}
