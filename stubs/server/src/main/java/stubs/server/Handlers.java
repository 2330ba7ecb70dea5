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
        // user: sign-in, profiles, sign-out, guest mode, sign-up, game access
        AccountsHandler accounts = server.accounts();
        server.handle("NgpLogin", accounts::login);
        server.handle("ProfileSwitch", accounts::switchProfile);
        server.handle("RefreshAccount", accounts::refreshAccount);
        server.handle("NgpLogout", accounts::logout);
        server.handle("NgpSignupCreateGuestAccount", accounts::createGuestAccount);
        server.handle("NgpSignupAccountConfirm", accounts::confirmAccount);
        server.handle("NgpCheckAccess", accounts::checkAccess);
        // the handle screen: a suggested handle, a handle's availability, setting it
        server.handle("upiSuggestHandle", server.signInScreens()::suggestHandle);
        server.handle("upiHandleAvailability", server.signInScreens()::handleAvailability);
        server.handle("upiSetHandle", server.signInScreens()::setHandle);
        // experiments: in-game config and synthetic test allocation
        server.handle("NgpInGameConfig", server.experiments()::inGameConfig);
        server.handle("AllocateSyntheticTests", server.experiments()::allocateSyntheticTests);
        // stats and the leaderboards derived from them
        StatsHandler stats = server.stats();
        server.handle("SubmitStatsBatch", stats::submitStats);
        server.handle("GetAggregatedStatValue", stats::aggregatedStat);
        String[][] leaderboardOps = {{"LeaderboardInfo", "info"}, {"LeaderboardTopEntries", "top"},
                {"LeaderboardMoreEntriesForward", "forward"}, {"LeaderboardMoreEntriesBackward", "backward"},
                {"LeaderboardPlayerCentricEntries", "centric"}, {"LeaderboardCurrentPlayerEntry", "player"}};
        for (String[] op : leaderboardOps) {
            server.handle(op[0], stats.leaderboard(op[1], false));
            server.handle(op[0] + "PrevOccurrence", stats.leaderboard(op[1], true));
        }
    }
}
