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
        // the websocket's access token
        server.handle("WebsocketAccessToken", server.webSockets()::accessToken);
        // achievements: the list with the player's states, unlock, mark as read
        server.handle("Achievements", server.achievements()::achievements);
        server.handle("unlockAchievements", server.achievements()::unlock);
        server.handle("markAchievementsAsRead", server.achievements()::markAsRead);
        // user: sign-in, profiles, sign-out, guest mode, sign-up, game access
        AccountsHandler accounts = server.accounts();
        server.handle("NgpLoginConfiguration", accounts::loginConfiguration);
        server.handle("NgpLogin", accounts::login);
        server.handle("ProfileSwitch", accounts::switchProfile);
        server.handle("RefreshAccount", accounts::refreshAccount);
        server.handle("NgpLogout", accounts::logout);
        server.handle("NgpSignupCreateGuestAccount", accounts::createGuestAccount);
        server.handle("NgpSignupAccountConfirm", accounts::confirmAccount);
        server.handle("NgpSignupRegisteredGuest2Member", accounts::registeredGuestToMember);
        server.handle("NgpCheckAccess", accounts::checkAccess);
        server.handle("NgpPlayerAcknowledgeEnforcement", accounts::acknowledgeEnforcement);
        server.handle("NgpPlayerClaimGuest", accounts::claimGuest);
        // the player: authorization code, public profiles, preferred language, handle
        server.handle("NgpVendPlayerAuthorizationCode", accounts::authorizationCode);
        server.handle("createAutoLoginToken", accounts::autoLoginToken);
        server.handle("NgpPublicUsers", accounts::publicUsers);
        server.handle("SavePreferredLanguage", accounts::savePreferredLanguage);
        server.handle("ResetPreferredLanguage", accounts::resetPreferredLanguage);
        server.handle("upiSuggestHandle", accounts::suggestHandle);
        server.handle("upiHandleAvailability", accounts::handleAvailability);
        server.handle("upiSetHandle", accounts::setHandle);
        // OAuth2 PKCE sign-in: the authorization page's URL, then the login with its code
        server.handle("OAuth2PKCE", server.oAuth2()::init);
        server.handle("oAuth2Login", server.oAuth2()::login);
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
        // cloud save: each player's slots
        CloudSaveHandler cloudSave = server.cloudSave();
        server.handle("NgpProgressGetSlotIds", cloudSave::slotIds);
        server.handle("NgpProgressReadSlot", cloudSave::readSlot);
        server.handle("NgpProgressSaveSlot", cloudSave::saveSlot);
        server.handle("NgpProgressDeleteSlot", cloudSave::deleteSlot);
        // messaging: the game's Firebase project, push token consent, shared links
        MessagingHandler messaging = server.messaging();
        server.handle("NotificationsConfiguration", messaging::notificationsConfiguration);
        server.handle("NgpRegisterPushConsent", messaging::registerPushConsent);
        server.handle("NgpRevokePushConsent", messaging::revokePushConsent);
        server.handle("NgpLinkSharingGenerateLink", messaging::generateLink);
        server.handle("NgpLinkSharingGetLinkContext", messaging::linkContext);
        // social: the current player's lists, players and presence, the relationship mutations
        SocialHandler social = server.social();
        server.handle("NgpFriendshipFriends", social::friends);
        server.handle("NgpFriendshipInvitationsReceived", social::receivedInvitations);
        server.handle("NgpFriendshipInvitationsSent", social::sentInvitations);
        server.handle("NgpPlayerPrivacyBlocks", social::blocks);
        server.handle("NgpFriendshipRecommendedFriends", social::recommendations);
        server.handle("NpgPrivacySetting", social::privacySettings);
        server.handle("NgpPlayersSocial", social::playersById);
        server.handle("NgpPlayersPresence", social::presence);
        server.handle("NgpPlayerByHandle", social::playerByHandle);
        server.handle("NgpFriendshipSendInvitation", social::sendInvitation);
        server.handle("NgpFriendshipAcceptInvitation", social::acceptInvitation);
        server.handle("NgpFriendshipRejectInvitation", social::rejectInvitation);
        server.handle("NgpFriendshipWithdrawInvitation", social::withdrawInvitation);
        server.handle("NgpFriendshipRemoveFriend", social::removeFriend);
        server.handle("NgpPlayerPrivacyAddBlock", social::addBlock);
        server.handle("NgpPlayerPrivacyRemoveBlock", social::removeBlock);
        server.handle("NgpFriendshipReportPlayer", social::report);
        server.handle("acknowledgeInvitation", social.acknowledge("ngpSocial_acknowledgeInvitation", true));
        server.handle("acknowledgeFriend", social.acknowledge("ngpSocial_acknowledgeFriend", false));
        server.handle("NpgPrivacySettingUpdate", social::updatePrivacySetting);
        // discovery: the in-game menu's games page, a section's next games, a game's detail page, the current game, help
        DiscoveryHandler discovery = new DiscoveryHandler(server);
        server.handle("pinotGamesSdkMenuPageNew", discovery::menuPage);
        server.handle("PinotSectionEdgeById", discovery::sectionEdgeById);
        server.handle("pinotGameDetailPage", discovery::gameDetailPage);
        server.handle("NgpCurrentPlatformGame", discovery::currentPlatformGame);
        server.handle("GrowthPlayerSupportUrl", discovery::helpUrl);
    }
}
