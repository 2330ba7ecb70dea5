package com.netflix.nfgsdk.internal;

import com.netflix.games.player.access.EventHandler;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerTransferInfo;

/**
 * The game's access event handlers and their dispatch (the EventManager), as the game's context
 * hands them out.
 */
public interface EventSource {
    void addEventHandler(EventHandler handler);

    void removeEventHandler(EventHandler handler);

    void dispatchPlayerAccessChanged(PlayerAccessEvent event);

    void dispatchPlayerTransfer(PlayerTransferInfo info);
}
