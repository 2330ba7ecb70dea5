package com.netflix.mediaclient.ui

/**
 * How an SDK activity ended its part of a UI flow; handed to [NetflixActivityResultHolder] under
 * the activity's session key when it finishes.
 */
sealed class NetflixActivityResult {
    /** The flow is complete. */
    object EndUiFlow : NetflixActivityResult()

    /** The activity closed before it produced the result the flow waits for. */
    object EndWithMissingResult : NetflixActivityResult()
}
