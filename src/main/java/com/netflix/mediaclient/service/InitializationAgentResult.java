/*
 * Pairs a required initialization Status with a name and, when an agent is given, that agent's
 * name. A null status throws, and a null agent leaves agentName null.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;

public final class InitializationAgentResult {
    final Status status;
    private String name;
    private String agentName;

    InitializationAgentResult(Status status1, String name1, Agent agent) {
        if (status1 == null) {
            throw new IllegalArgumentException("InitializationAgentResult:: status can not be null!");
        }
        this.status = status1;
        this.name = name1;
        this.agentName = agent == null ? null : agent.getAgentName();

    }
}
