/*
 * Wraps one GraphQL read of in-game configuration for Apollo Kotlin. ParamsVariablesAdapter writes
 * the optional params list as the $params variable, and the server receives it as customContext.
 * InGameConfigAdapter then decodes the reply into Data, which holds NgpInGameConfig, while
 * rootField mirrors the document through the InGameConfig selections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.InGameConfigWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ParamsVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.InGameConfig
import com.netflix.nfgsdk.internal.graphql.data.type.NGPInGameConfigCustomContextKeyValuePair
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType

/**
 * params may be null or empty. A null list hashes to 0 and equals only another null, while a
 * non-null list is compared element by element.
 */
class NgpInGameConfigQuery(
    val params: List<NGPInGameConfigCustomContextKeyValuePair>?
) : Query<NgpInGameConfigQuery.Data> {
    override fun id(): String = "b2104b6c-d4f7-479b-8d97-f58bf23522e1"

    override fun document(): String = queryDocument()

    override fun name(): String = "NgpInGameConfig"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        ParamsVariablesAdapter.writeParams(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> = InGameConfigWriter.InGameConfigAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = QueryType.type
        ).selections(
            selections =
            InGameConfig.selections
        ).build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpInGameConfigQuery) return false
        return params == other.params
    }

    override fun hashCode(): Int =
        params?.hashCode() ?: 0

    override fun toString(): String =
        "NgpInGameConfigQuery(params=$params)"

    /**
     * overriddenInGameConfig is typed Any?, so it holds whatever value the adapter decodes for
     * that field. Equality and hashing defer to that value's own equals and hashCode.
     */
    class NgpInGameConfig(
        val overriddenInGameConfig: Any?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpInGameConfig) return false
            return overriddenInGameConfig == other.overriddenInGameConfig
        }

        override fun hashCode(): Int =
            overriddenInGameConfig?.hashCode() ?: 0

        override fun toString(): String =
            "NgpInGameConfig(overriddenInGameConfig=$overriddenInGameConfig)"

        @Suppress("MagicNumber")
        companion object {
            const val VERSION: Int = 8
        }
    }

    /**
     * ngpInGameConfig is non-null here, unlike the nullable config value inside it.
     */
    class Data(
        val ngpInGameConfig: NgpInGameConfig
    ) : Query.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return ngpInGameConfig == other.ngpInGameConfig
        }

        override fun hashCode(): Int =
            ngpInGameConfig.hashCode()

        override fun toString(): String =
            "Data(ngpInGameConfig=$ngpInGameConfig)"

        @Suppress("MagicNumber")
        companion object {
            const val VERSION: Int = 8
        }
    }

    @Suppress("MagicNumber")
    companion object {
        /**
         * Single-field document. The variable's list type
         * [NGPInGameConfigCustomContextKeyValuePair] has no "!", so both the list and its elements
         * are nullable.
         */
        fun queryDocument(): String =
            "query NgpInGameConfig(\$params: [NGPInGameConfigCustomContextKeyValuePair]) { ngpInGameConfig(customContext:" +
                " \$params) { overriddenInGameConfig } }"
    }
}
