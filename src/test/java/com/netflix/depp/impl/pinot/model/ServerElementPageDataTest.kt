/*
 * Builds Pinot GraphQL fragments by hand: game icon edges, carousel sections and a section-list
 * page. It checks that ServerElementPageData turns them into ranked sections and that
 * SectionUpdater appends a later carousel version's items. It also checks how
 * findSectionWithMoreItems picks what to page next.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.depp.impl.c.findSectionWithMoreItems
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotAppIconEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotCarouselSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntityConnection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPageSummary
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity
import com.netflix.nfgsdk.internal.graphql.data.type.dumpEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerElementPageDataTest {
    /**
     * One app-icon edge for a game whose gameId is id, with edge id e<id>; fields the test never
     * reads are null.
     */
    private fun game(id: Int) = PinotEntityConnection.Edge(
        "e$id",
        PinotEntityConnection.Node(
            "PinotAppIconEntityTreatment",
            PinotUIEntity(
                "PinotAppIconEntityTreatment",
                PinotAppIconEntityTreatment(
                    PinotAppIconEntityTreatment.UnifiedEntity(
                        "Game",
                        PinotAppIconEntityTreatment.OnGame(id, dumpEvent.GameDetailsPage, "g:$id", "Game $id", null),
                        null,
                    ),
                    null,
                    null,
                ),
                null, null, null,
            ),
        ),
    )

    /**
     * A carousel whose connection holds the edges in order. A null entry becomes an edge with no
     * node, total is the server's item count and cursor is the end cursor. Its logging data
     * carries track id 7.
     */
    private fun carousel(edges: List<PinotEntityConnection.Edge?>, total: Int, cursor: String) = PinotSectionData(
        "PinotCarouselSection", "s", "s", null, PinotSectionData.LoggingData(7, null), "Games", null, null, null,
        PinotCarouselSection(
            PinotCarouselSection.Entities(
                "PinotEntityConnection",
                PinotEntityConnection(total, edges.map { it ?: PinotEntityConnection.Edge("x", null) },
                    PinotEntityConnection.PageInfo(cursor, true, false)),
            ),
        ),
        null, null,
    )

    /**
     * A page with one edge per id-to-section pair, in order; a null section gives a node with no
     * data.
     */
    private fun page(vararg sections: Pair<String, PinotSectionData?>) = PinotSectionListPage(
        "PinotSectionListPage",
        PinotSectionListPage.Sections(
            sections.size,
            sections.map { (id, data) ->
                PinotSectionListPage.Edge("PinotSectionEdge", PinotSectionEdge(id, id, PinotSectionEdge.Node("Section", data)))
            },
            PinotSectionListPage.PageInfo(null, "p1", true, false),
        ),
        PinotSectionListPageSummary(null, "home", null, null, null, null),
    )

    @Test
    fun servedPageBecomesRankedSectionsThatLoadMoreOnScroll() {
        // The copied typename gives a section kind that the page data is expected to skip.
        val unknown = carousel(emptyList(), 0, "").copy(__typename = "PinotUnknownSection")
        // Worked case: row0 has three edges, the middle one empty, out of a total of five; row1 is
        // of unknown kind and row2 has no data, so only row0 becomes a section.
        val first = ServerElementPageData.PageData(
            page("row0" to carousel(listOf(game(1), null, game(3)), 5, "c1"), "row1" to unknown, "row2" to null),
        )

        // Skipped sections and null edges keep their place in the ranks.
        val row = first.sections.single() as ServerElementSectionData.CarouselSectionData
        // Game 1 keeps rank 0 and game 3 keeps rank 2; rank 1 belonged to the empty edge.
        assertEquals(listOf(0, 2), row.allItems.map { (it as ServerElementEntityData.AppIconEntityData).rank })
        val tracking = (row.allItems[1] as ServerElementEntityData.AppIconEntityData).trackingInfo!!.toJSONObject()
        // The second built item is game 3, so its tracking info carries videoId 3 and the
        // section's track id 7.
        assertEquals(3, tracking.getInt("videoId"))
        assertEquals(7, tracking.getInt("trackId"))
        // Two of five loaded: the scroll end asks this section for more.
        assertSame(row.data, findSectionWithMoreItems(row.data))

        // The next items are appended after the loaded ones, with the cursor of the new version.
        val more = SectionUpdater.replaceSection(first, 0, carousel(listOf(game(4), game(5)), 5, "c2"))
        val grown = more.sections.single() as ServerElementSectionData.CarouselSectionData
        // Five edges minus the empty one leave four games, with the new ones after the old.
        assertEquals(listOf(1, 3, 4, 5), grown.allItems.map { (it.fragmentData as PinotUIEntity).pinotAppIconEntityTreatment!!.unifiedEntity!!.onGame!!.gameId })
        assertEquals("c2", grown.endCursor)
        // One loaded item out of a total of one leaves nothing to load, so null.
        assertNull(findSectionWithMoreItems(carousel(listOf(game(4)), 1, "c3")))
        // On a page, a section that can load more is asked before the page's next sections.
        assertSame(row.data, findSectionWithMoreItems(first.data))
        val done = page("row0" to carousel(listOf(game(4)), 1, "c3"))
        // When none of its sections can load more, the page itself is returned so that its next
        // sections are fetched.
        assertSame(done, findSectionWithMoreItems(done))

        // A further page of sections is ranked after the sections built so far.
        val next = ServerElementPageData.PageData(page("row3" to carousel(listOf(game(6)), 1, "c4")), more)
        // The earlier page built one section at row 0, so the new section gets row 1; rows count
        // the built sections, not the section ids.
        assertEquals(listOf(0, 1), next.sections.map { it.row })
    }
}
