/*
 * Sealed set of four singleton commands, so a when over them can be exhaustive.
 */
package com.netflix.games.social.ui.e

sealed class BuildCommand {
    object SetCommand : BuildCommand()
    object DiffCommand : BuildCommand()
    object GetMetricCommand : BuildCommand()
    object CompositeCommand : BuildCommand()
}
