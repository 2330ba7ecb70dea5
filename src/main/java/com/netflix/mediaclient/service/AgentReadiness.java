/*
 * Single method that reports whether a component is ready.
 */
package com.netflix.mediaclient.service;

public interface AgentReadiness {
    boolean isReady();
}
