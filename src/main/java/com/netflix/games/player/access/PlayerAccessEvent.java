package com.netflix.games.player.access;

/**
 * A change of the player who has access: the player now and the one before, either of them null
 * when nobody had access.
 */
public final class PlayerAccessEvent {
    private final PlayerAccessInfo current;
    private final PlayerAccessInfo previous;

    public PlayerAccessEvent(PlayerAccessInfo current, PlayerAccessInfo previous) {
        this.current = current;
        this.previous = previous;
    }

    public PlayerAccessInfo getCurrent() {
        return current;
    }

    public PlayerAccessInfo getPrevious() {
        return previous;
    }

    /**
     * Access is gained whenever a player has access after the change, and lost when nobody has.
     */
    public PlayerAccessEventType eventType() {
        return current != null ? PlayerAccessEventType.ACCESS_GAINED : PlayerAccessEventType.ACCESS_LOST;
    }

    @Override
    public String toString() {
        return "PlayerAccessEvent(current=" + current + ", previous=" + previous + ")";
    }
}
