/*
 * Defines an Apollo GraphQL query with no variables that fetches the current platform game. It
 * reads the release status, sunset details, trial status from the signup config, and the game's
 * id, title, app icon artwork and played flag. The companion object supplies the operation id,
 * text and name. CurrentPlatformGameAdapter decodes the reply into the nested data classes below.
 * rootField pairs the query root type with the CurrentPlatformGame selections. Almost every level
 * below Data is nullable; only gameId and hasBeenPlayed inside Game are required.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlatformGameAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlatformGame
import com.netflix.nfgsdk.internal.graphql.data.type.ActionFailed
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType

class SystemMetricsLoggerDelegate: Query<SystemMetricsLoggerDelegate.Data> {
        override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // This operation has no variables.
    }

    override fun adapter(): Adapter<Data> = CurrentPlatformGameAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(CurrentPlatformGame.selections)
        .build()

    /**
     * Every instance is equal and hashes by class, because the query carries no variables.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        private const val OPERATION_ID = "d766c475-5817-4ad9-a7e8-fa16e7e59cca"

        // The artwork arguments are fixed inside this text, so every request asks for APP_ICON
        // artwork at width 200. Changing the size means editing this string.
        private const val OPERATION_DOCUMENT =
            "query NgpCurrentPlatformGame { ngpCurrentPlatformGame { ngpReleaseStatus ngpGameSunset { ngpSunsetDate ngpDisplaySunsetWarning } ngpSignupConfig { gameTrialStatus } game { gameId title artwork(params: { artworkType: APP_ICON dimension: { width: 200 }  } ) { url key } hasBeenPlayed } } }"
        fun document(): String = OPERATION_DOCUMENT

        const val OPERATION_NAME = "NgpCurrentPlatformGame"
    }

    data class Data(val ngpCurrentPlatformGame: NgpCurrentPlatformGame?) : Query.Data

    data class NgpCurrentPlatformGame(
        val ngpReleaseStatus: ActionFailed?,
        val ngpGameSunset: NgpGameSunset?,
        val ngpSignupConfig: NgpSignupConfig?,
        val game: Game?,
    )

    data class NgpSignupConfig(
        val gameTrialStatus: NGP_GameTrialStatus?,
    )

    data class NgpGameSunset(
        val ngpSunsetDate: Any?,
        val ngpDisplaySunsetWarning: Boolean?,
    )

    data class Game(
        val gameId: Int,
        val title: String?,
        val artwork: Artwork?,
        val hasBeenPlayed: Boolean,
    ) {
        /**
         * gameTitle and getId() only read title and gameId. They store nothing, so copies made
         * with copy() stay consistent.
         */
        val gameTitle: String? get() = title

        fun getId(): Int = gameId
    }

    data class Artwork(
        val url: String?,
        val key: String?,
    )
}
