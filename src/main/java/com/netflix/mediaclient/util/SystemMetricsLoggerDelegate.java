/*
 * Three ordered levels from low to high, each holding a lowercase label.
 */
package com.netflix.mediaclient.util;

public enum SystemMetricsLoggerDelegate {
    LOW("low"),
    MEDIUM("medium"),
    HIGH("high");
    
    private String label;

    SystemMetricsLoggerDelegate(String label) {
        this.label = label;
    }
}
