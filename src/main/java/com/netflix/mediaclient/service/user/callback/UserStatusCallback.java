package com.netflix.mediaclient.service.user.callback;

import com.netflix.mediaclient.android.app.Status;

/**
 * Outcome of a user request, delivered as a Status.
 */
public interface UserStatusCallback {
/**
* Receives the status of an operation.
*/
    void onStatus(Status status);
}
