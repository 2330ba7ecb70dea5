/*
 * Describes a group by name and description together with its list of Player members.
 */
package com.netflix.games.groups.model;

import java.util.List;

public interface Group {
    String getName();

    List<Player> getPlayers();

    String getDescription();
}
