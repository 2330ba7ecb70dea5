package com.netflix.games.player.profiles

import com.netflix.games.Error
import kotlin.jvm.JvmStatic

/**
 * A class for creating concrete `ProfileResult` values.
 */
public object ProfileResults {

    /**
     * @return [ProfileResult] containing the given [Profile].
     */
    @JvmStatic
    public fun success(profile: Profile): ProfileResult = ProfileResult(profile, null)

    /**
     * @return [ProfileResult] containing the given error.
     */
    @JvmStatic
    public fun error(code: Int): ProfileResult = ProfileResult(null, Error(code))
}

/** This profile as a [ProfileResult], the form the public users request returns. */
fun Profile.toProfileResult(): ProfileResult = ProfileResults.success(this)

/** A [ProfileResult] for a player whose profile could not be had. */
fun profileResultError(code: Int): ProfileResult = ProfileResults.error(code)
