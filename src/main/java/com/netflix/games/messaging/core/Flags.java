/*
 * Reports four boolean states: enabled, muted, visible and silent.
 */
package com.netflix.games.messaging.core;

public interface Flags {
    boolean isEnabled();

    boolean isMuted();

    boolean isVisible();

    boolean isSilent();
}
