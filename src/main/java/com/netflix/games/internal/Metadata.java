/*
 * Exposes a name plus a long count, duration, start time and end time.
 */
package com.netflix.games.internal;

public interface Metadata {
    long getCount();

    String getName();

    long getDuration();

    long getEndTime();

    long getStartTime();
}
