/*
 * Exposes a named entry with an integer count through two getters.
 */
package com.netflix.games.groups.model;

public interface Entry {
    String getName();

    int getCount();
}
