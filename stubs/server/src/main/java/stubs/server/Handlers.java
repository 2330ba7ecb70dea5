package stubs.server;

/**
 * The registry of the stand-in server's GraphQL handlers: every operation it answers is registered
 * here, by the operation name the SDK's Apollo operation sends (its name()).
 */
final class Handlers {
    private Handlers() {
    }

    static void install(StandInServer server) {
        // platform start
        server.handle("NgpSdkConfig", server.sdkConfig());
        // achievements: the list with the player's states, unlock, mark as read
        server.handle("Achievements", server.achievements()::achievements);
        server.handle("unlockAchievements", server.achievements()::unlock);
        server.handle("markAchievementsAsRead", server.achievements()::markAsRead);
    }
}
