/*
 * Declares coroutine calls that yield GraphQL query data: a game list, one game's GameInfo, a
 * Pinot detail page game, and game details. Each of these takes a Kotlin Continuation and returns
 * Object, resuming later with its result. registerCallback stands apart, pairing a RequestContext
 * with a ResponseHandler and taking no Continuation.
 */
package com.netflix.games.discovery.service;

import com.netflix.nfgsdk.internal.graphql.client.RequestContext;
import com.netflix.nfgsdk.internal.graphql.data.GameDetailsQuery;
import com.netflix.nfgsdk.internal.graphql.data.GameListQuery;
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery;
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameInfo;
import com.netflix.nfgsdk.internal.graphql.impl.ResponseHandler;

import kotlin.coroutines.Continuation;

public interface DiscoveryService {
    Object fetchGames(Continuation<? super GameListQuery.Data> continuation);

    Object fetchGame(String id, String loc, String countryCode, Continuation<? super GameInfo> continuation);

    void registerCallback(RequestContext loc, ResponseHandler countryCode);

    Object loadGame(int itemIndex, String num, Continuation<? super PinotGameDetailPageQuery.Game> continuation);

    Object fetchGameDetails(String gameId, String type, String locale, Continuation<? super GameDetailsQuery.Data> continuation);
}
