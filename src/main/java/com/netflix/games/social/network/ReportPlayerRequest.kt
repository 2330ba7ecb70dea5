package com.netflix.games.social.network

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipReportPlayerMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitGameModerationInput

/**
 * Handles QL used to report a player to moderation, with the reasons of the report sheet.
 */
internal class ReportPlayerRequest(
    private val client: GraphQlClient,
    private val report: ReportPlayerData,
    private val gameId: String?,
    private val gameName: String?,
) {

    suspend fun report(): NetflixResult<SocialOperationResult> {
        try {
            val input = SubmitGameModerationInput(
                gameId = Optional.presentIfNotNull(gameId),
                playerUCID = Optional.present(report.id),
                gameHandle = Optional.present(report.handle),
                gameName = Optional.presentIfNotNull(gameName),
                reason = Optional.present(report.additionalInfo),
                isInappropriateBehavior = Optional.present(report.optionIB),
                isInappropriateGameHandle = Optional.present(report.optionIGH),
            )
            val response = client.execute(NgpFriendshipReportPlayerMutation(input))
            // dataAssertNoErrors throws when the response has GraphQL errors or no data, so those
            // cases reach the catch below.
            val data = response.dataAssertNoErrors
            return if (data.reportPlayer.onGameModerationResponse.isSuccess == true) {
                SocialResults.success(report.id)
            } else {
                SocialResults.error(-1, "Report not accepted by server")
            }
        } catch (e: ApolloException) {
            // -7 marks a network failure, -1 any other failure
            return NetflixResult.withError(
                if (e is ApolloNetworkException) -7 else -1,
                e.localizedMessage
            )
        }
    }
}
