/*
 * Converts the block fragment between JSON and BlockFields objects. BlockDetailsAdapter handles
 * the outer object with its single "block" key and passes the nested object to BlockDataAdapter,
 * which reads status and createdAt. Reading accepts keys in whatever order they arrive and checks
 * required fields only after the object's keys are used up. Writing emits keys in the fixed order
 * of each names list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsStart
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SocialListFriendsStartAdapter

object BlockDetailsAdapters {
  object BlockDetailsAdapter : com.apollographql.apollo.api.Adapter<BlockFields> {
    val names: List<String> = listOf("block")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): BlockFields {
      var block: BlockFields.Block? = null
      // selectName gives the position of the current key in names (0 for "block"); any other
      // result ends the loop.
      while (true) {
        when (reader.selectName(names)) {
          // obj() wraps the nested adapter so the opening and closing braces of the block object
          // are consumed around its field reads.
          0 -> block = BlockDataAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a response without "block" fails instead of yielding a BlockFields
      // with no block.
      if (block == null) {
        com.apollographql.apollo.api.missingField(reader, "block")
      }
      return BlockFields(
        block = block
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: BlockFields) {
      writer.name("block")
      BlockDataAdapter.obj().toJson(writer, customScalarAdapters, value.block)
    }
  }

  object BlockDataAdapter : com.apollographql.apollo.api.Adapter<BlockFields.Block> {
    val names: List<String> = listOf("status", "createdAt")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): BlockFields.Block {
      var status: SocialListFriendsStart? = null
      // createdAt has no presence check, so an absent key and a JSON null both leave it null.
      var createdAt: kotlin.Any? = null
      while (true) {
        when (reader.selectName(names)) {
          // SocialListFriendsStartAdapter turns the JSON value into a SocialListFriendsStart.
          0 -> status = SocialListFriendsStartAdapter.fromJson(reader, customScalarAdapters)
          1 -> createdAt = com.apollographql.apollo.api.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Status is the only required key in the block object; its absence stops parsing here.
      if (status == null) {
        com.apollographql.apollo.api.missingField(reader, "status")
      }
      return BlockFields.Block(
        status = status,
        createdAt = createdAt
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: BlockFields.Block) {
      writer.name("status")
      SocialListFriendsStartAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("createdAt")
      com.apollographql.apollo.api.NullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.createdAt)
    }
  }
}
