/*
 * Fetches the slot ids for the current profile with one GraphQL query, and returns either the ids
 * or the response's error code, together with the response's trace id.
 */
package com.netflix.nfgsdk.internal.cloudsave.remote

import com.netflix.games.NetflixResult
import com.netflix.games.NetflixResultWithTraceId
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery as ListSlotsQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

/**
 * Requests list of user slots saved in remote.
 */
class ListSlots(
  private val userAgent: UserAgent, private val key: String
) {

  /**
   * @return the result of the graphql query.
   */
  public suspend fun fetch(): NetflixResultWithTraceId<List<String>> {
    // The query runs for the profile currently selected on the user agent, using the key given at
    // construction.
    val response = userAgent.getGraphQLClient().execute(ListSlotsQuery(), userAgent.currentProfileGuid, key)

    // Data is read only when the error code is null; any other code becomes an error result.
    return when (val errorMessage = ResponseUtils.errorCode(response)) {
      null -> {
        // mapNotNull drops null entries and entries with no client id, so [a, null, b] yields [a,
        // b].
        val data = response.dataAssertNoErrors.ngpProgressSlots

        NetflixResultWithTraceId(
          result = NetflixResult.withData(data.mapNotNull { it?.slotClientId }),
          traceId = ResponseUtils.traceId(response)
        )
      }
      else -> NetflixResultWithTraceId<List<String>>(
        result = NetflixResult.withError(errorMessage),
        traceId = ResponseUtils.traceId(response)
      )
    }
  }

}
