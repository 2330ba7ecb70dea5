/*
 * Builds the capabilities value that GamesDiscoveryHomeRequest wraps in PageCapabilitiesInput, as
 * a fixed tree of generated GraphQL input objects. Every field set here uses Optional.Present, so
 * it is sent explicitly; any field not named keeps the generated constructor's default. The two
 * private helpers supply the GAME and VIDEO filter pieces, and build reuses them in two branches.
 * The object holds no state, so build can be called any number of times and returns a new tree on
 * each call.
 */
package com.netflix.games.discovery.pinot

import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageDirection
import com.netflix.nfgsdk.internal.graphql.data.type.ClLogger
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType
import com.netflix.nfgsdk.internal.graphql.data.type.EntityKind
import com.netflix.nfgsdk.internal.graphql.data.type.EntityKindFilter
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorCodesProfiles
import com.netflix.nfgsdk.internal.graphql.data.type.FilteredEngagement
import com.netflix.nfgsdk.internal.graphql.data.type.Initialization
import com.netflix.nfgsdk.internal.graphql.data.type.LimitedCapabilities
import com.netflix.nfgsdk.internal.graphql.data.type.LimitedCapabilitiesWrapper
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevelCollectornavigationLevels1
import com.netflix.nfgsdk.internal.graphql.data.type.NestedTransferType
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateResult
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.ServerElementEntityData
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetTypes
import com.netflix.nfgsdk.internal.graphql.data.type.StatDbRecord
import com.netflix.nfgsdk.internal.graphql.data.type.StatsService
import com.netflix.nfgsdk.internal.graphql.data.type.TransferType
import com.netflix.nfgsdk.internal.graphql.data.type.TransferTypeWrapper

/**
 * Page capabilities sent with the games discovery home query.
 */
object SectionListPageCapabilities : LogTag("PinotSectionListPageCapabilities") {
    /**
     * Returns a PlayerIdentity limited to EntityKind.GAME that lists three Initialization actions:
     * NAVIGATE_TO_APP_STORE, NAVIGATE_TO_DISPLAY_PAGE and NAVIGATE_TO_NETFLIX_APP. A fresh
     * instance is built on each call, so the two places in build that use it get separate objects
     * with equal contents.
     */
    private fun gameCapabilities(): PlayerIdentity {
        return PlayerIdentity(
            Optional.Present(EntityKindFilter(Optional.Present(
                listOf(EntityKind.GAME))
            )),
            Optional.Present(
                listOf(Initialization.NAVIGATE_TO_APP_STORE,
                    Initialization.NAVIGATE_TO_DISPLAY_PAGE,
                    Initialization.NAVIGATE_TO_NETFLIX_APP)
            )
        )
    }

    /**
     * Returns a SocialPresentActionSheetTypes holding only an EntityKind.VIDEO filter, with no
     * Initialization list, unlike gameCapabilities. build pairs it with gameCapabilities inside
     * each ParentalGateResult that carries both.
     */
    private fun videoCapabilities(): SocialPresentActionSheetTypes {
        return SocialPresentActionSheetTypes(
            Optional.Present(EntityKindFilter(Optional.Present(
                listOf(EntityKind.VIDEO))))
        )
    }


    /**
     * Assembles a StatDbRecord with three branches. The BridgeMessageDirection branch holds a
     * TransferType whose clLogger and limitedCapabilitiesWrapper each wrap an identical
     * LimitedCapabilities, made of a ParentalGateResult of game and video capabilities plus the
     * value 100. The nestedTransferType branch uses statsService with a FilteredEngagement for
     * GAME whose navigationLevels list NAVIGATE_TO_ACHIEVEMENTS, START_GAME, RESUME_GAME and
     * NAVIGATE_TO_FRIENDS, again with 100. The errorCodesProfiles branch sets only a
     * LimitedCapabilitiesWrapper built with no arguments. The outer ServerElementEntityData then
     * takes 100 and 3. The duplicated branches are written out separately, so editing one leaves
     * its twin unchanged.
     */
    fun build() : ServerElementEntityData {
        return ServerElementEntityData(
            Optional.Present(
                StatDbRecord(
                    Optional.Present(BridgeMessageDirection(
                        Optional.Present(TransferTypeWrapper(
                            Optional.Present(TransferType(
                                clLogger = Optional.Present(ClLogger(
                                    Optional.Present(LimitedCapabilities(
                                        Optional.Present(ParentalGateResult(
                                            Optional.Present(gameCapabilities()),
                                            socialPresentActionSheetTypes = Optional.Present(videoCapabilities())
                                        )),
                                        Optional.Present(100)
                                    ))
                                )),
                                limitedCapabilitiesWrapper = Optional.Present(LimitedCapabilitiesWrapper(
                                    Optional.Present(LimitedCapabilities(
                                        Optional.Present(ParentalGateResult(
                                            Optional.Present(gameCapabilities()),
                                            socialPresentActionSheetTypes = Optional.Present(videoCapabilities())
                                        )),
                                        Optional.Present(100)
                                    ))
                                ))
                            ))
                        ))
                    )),
                    nestedTransferType = Optional.Present(NestedTransferType(
                        Optional.Present(TransferTypeWrapper(
                            Optional.Present(TransferType(
                                statsService = Optional.Present(StatsService(
                                    Optional.Present(LimitedCapabilities(
                                        Optional.Present(ParentalGateResult(
                                            filteredEngagement = Optional.Present(FilteredEngagement(
                                                Optional.Present(EntityKindFilter(Optional.Present(listOf(EntityKind.GAME)))),
                                                Optional.Present(EngagementType(
                                                    navigationLevels = Optional.Present(NavigationLevelCollectornavigationLevels1(
                                                        Optional.Present(ParentalGateLocation(
                                                            Optional.Present(listOf(
                                                                Initialization.NAVIGATE_TO_ACHIEVEMENTS,
                                                                Initialization.START_GAME,
                                                                Initialization.RESUME_GAME,
                                                                Initialization.NAVIGATE_TO_FRIENDS
                                                            ))
                                                        ))
                                                    ))
                                                ))
                                            ))
                                        )),
                                        Optional.Present(100)
                                    ))
                                ))
                            ))
                        ))
                    )),
                    errorCodesProfiles = Optional.Present(ErrorCodesProfiles(
                        Optional.Present(TransferTypeWrapper(
                            Optional.Present(TransferType(
                                limitedCapabilitiesWrapper = Optional.Present(LimitedCapabilitiesWrapper())
                            ))
                        ))
                    ))
                )
            ),
            Optional.Present(100),
            Optional.Present(3)
        )
    }

}
