package com.netflix.mediaclient.ui.api;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState;

/**
 * The outcome of a sign-in or sign-up step: its status and the flow state the server returned, if any.
 */
public class StatusWithFlowState {
    private final Status status;
    private final SignupFlowState flowState;

    public StatusWithFlowState(Status status, SignupFlowState flowState) {
        this.status = status;
        this.flowState = flowState;
    }

    public Status getStatus() {
        return status;
    }

    public SignupFlowState getFlowState() {
        return flowState;
    }
}
