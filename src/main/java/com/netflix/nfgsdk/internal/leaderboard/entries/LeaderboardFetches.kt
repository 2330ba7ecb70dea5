package com.netflix.nfgsdk.internal.leaderboard.entries

import com.netflix.nfgsdk.internal.leaderboard.fetch.LeaderboardFetcher
import com.netflix.nfgsdk.internal.leaderboard.fetch.LeaderboardUtils
import com.netflix.nfgsdk.internal.leaderboard.request.CurrentPlayerEntryRequest as PrevOccurrencePlayerEntryRequest
import com.netflix.nfgsdk.internal.leaderboard.request.LeaderboardEntriesRequest
import com.netflix.nfgsdk.internal.leaderboard.request.LeaderboardInfoFetcher
import com.netflix.nfgsdk.internal.leaderboard.requests.CurrentPlayerEntryRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.EntriesPageRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.LeaderboardInfoRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.MoreEntriesFetcher
import com.netflix.nfgsdk.internal.leaderboard.requests.PlayerEntriesRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.TopEntriesFetcher

/**
 * The requests LeaderboardManager runs, one per call: the Current ones read the running
 * occurrence (requests/), the All ones the previous occurrence (request/, fetch/).
 */
typealias FetchInfoCurrent = LeaderboardInfoRequest
typealias FetchTopCurrent = TopEntriesFetcher
typealias FetchMoreCurrent = MoreEntriesFetcher
typealias FetchUserCurrent = CurrentPlayerEntryRequest
typealias FetchAroundUserCurrent = PlayerEntriesRequest

internal typealias FetchInfoAll = LeaderboardInfoFetcher
internal typealias FetchTopAll = LeaderboardEntriesRequest
internal typealias FetchMoreAll = LeaderboardFetcher
internal typealias FetchUserAll = PrevOccurrencePlayerEntryRequest
typealias FetchAroundUserAll = EntriesPageRequest

/** Maps what a request threw to the status its caller gets. */
internal typealias LeaderboardRequest = LeaderboardUtils
