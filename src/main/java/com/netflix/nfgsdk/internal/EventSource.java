package com.netflix.nfgsdk.internal;

import com.netflix.games.player.access.EventHandler;

/**
 * Where the game's access event handlers are registered (the EventManager).
 */
public interface EventSource {
    void addEventHandler(EventHandler handler);

    void removeEventHandler(EventHandler handler);
}
