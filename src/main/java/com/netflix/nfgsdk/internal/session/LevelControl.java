/*
 * A contract for reporting whether output is muted and for setting a numeric level.
 */
package com.netflix.nfgsdk.internal.session;

public interface LevelControl {
    boolean isMuted();

    void setLevel(double d);
}
