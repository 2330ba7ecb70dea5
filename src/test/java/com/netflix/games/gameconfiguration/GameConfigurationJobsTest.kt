/*
 * Tests the game configuration API against the local test server: a custom context is sent and the
 * server's configuration comes back as JSON, a context past its limits is refused with error -10,
 * and the synthetic test allocations show up in the client logs. Each test starts from GameHost's
 * fresh app start with a new server.
 */
package com.netflix.games.gameconfiguration

import com.google.gson.JsonParser
import com.netflix.games.NetflixResult
import com.netflix.games.internal.GameHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The game configuration from getGameConfigurationApi(), and the synthetic test allocation, against
 * the stand-in's experiments.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class GameConfigurationJobsTest {
    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    /**
     * Turns the callback API into a plain result by running the main looper until the callback has
     * set result, and fails with "no answer" after GameHost's wait of about 10 s.
     */
    private fun config(api: GameConfigurationApi, context: Map<String, String>): NetflixResult<String> {
        var result: NetflixResult<String>? = null
        api.getExperimentationPlayerConfig(context) { result = it }
        check(GameHost.idleUntil { result != null }) { "no answer" }
        return result!!
    }

    @Test
    fun theConfigurationIsFetchedForTheCustomContext() {
        val api = GameHost.startSdk().getGameConfigurationApi()

        val result = config(api, mapOf("region" to "EU", "mode" to "easy"))

        // Compared as parsed JSON, so key order and spacing in the returned string do not matter.
        assertEquals(JsonParser.parseString("""{"difficulty":"normal","dailyReward":120}"""), JsonParser.parseString(result.data))
    }

    @Test
    fun aCustomContextPastItsLimitsIsRefusedBeforeAnyRequest() {
        val api = GameHost.startSdk().getGameConfigurationApi()

        // The limits are 100 pairs and a value of 512 two-byte characters (1024 bytes in UTF-8),
        // which must pass. Adding a 101st pair is refused. So is a value of 342 three-byte euro
        // signs (1026 bytes). 342 characters are fewer than 512, so the value limit counts encoded
        // bytes, not characters.
        val atTheLimits = (1..100).associate { "k$it" to "v" } + mapOf("k1" to "é".repeat(512))
        val tooManyPairs = (1..101).associate { "k$it" to "v" }
        val tooLongValue = mapOf("region" to "€".repeat(342))

        assertEquals(null, config(api, atTheLimits).error)
        assertEquals(-10, config(api, tooManyPairs).error?.code)
        assertEquals(-10, config(api, tooLongValue).error?.code)
    }

    @Test
    fun theSyntheticTestAllocationIsReportedInTheLoggingContext() {
        GameHost.startSdk()

        // Looks through every batch the server received for the first logged context whose type
        // mentions TestAllocations. It is a lambda so each poll reads the logs again as they
        // arrive.
        val allocations = {
            GameHost.server.clientLogs().flatMap { it.asJsonArray }.flatMap { it.asJsonObject.getAsJsonArray("contexts") ?: emptyList() }
                .map { it.asJsonObject }.firstOrNull { "TestAllocations" in it.get("type").toString() }
        }
        GameHost.idleUntil { allocations() != null }

        // One allocation entry is expected for each synthetic test in the server's experiments
        // config.
        val expected = GameHost.server.experiments().config().getAsJsonArray("syntheticTests").size()
        assertEquals(expected, allocations()!!.getAsJsonObject("allocations").size())
    }
}
