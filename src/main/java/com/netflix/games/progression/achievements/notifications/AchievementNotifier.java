/*
 * Outlet for achievement notifications and error reporting: implementations send single or batched
 * achievement notices, notices for id lists or a source, plain messages and unlock notices, update
 * a notification by its int id, and clear a profile's notices. The two static helpers call the
 * longer send methods with their optional arguments filled by defaults.
 */
package com.netflix.games.progression.achievements.notifications;

import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.model.game.NotificationSource;
import com.netflix.games.progression.achievements.Achievement;
import com.netflix.games.progression.achievements.AchievementStatus;

import java.util.List;

/**
 * Most calls are keyed by profile GUID. updateNotification and reportError take the achievement
 * status first.
 */
public interface AchievementNotifier {
    void clearNotifications(String profileGuid);

    void reportError(AchievementStatus achievement, AchievementActionType actionType, int i, String achievementId, Throwable throwable, String str2);

    void logError(String str);

    void sendAchievementNotification(String profileGuid, AchievementStatus achievement, boolean completed);

    void sendAchievementsNotification(String profileGuid, String str, AchievementStatus achievement, List<Achievement> newlyUnlockedAchievements, boolean animate, AchievementMetadata achievementMetadata);

    void sendIdsNotification(int i, String profileGuid, List<String> list, AchievementMetadata achievementMetadata, String str);

    void sendNotification(String profileGuid, String msg);

    void sendSourceNotification(String profileGuid, NotificationSource source, List<String> list, AchievementMetadata achievementMetadata);

    void sendUnlockNotification(String profileGuid, String str, AchievementStatus achievement, String unlock, int i, boolean showNotification, AchievementMetadata achievementMetadata);

    void updateNotification(AchievementStatus achievement, String profileGuid, int notificationId, AchievementMetadata achievementMetadata, String str, String str2);

    /**
     * Forwards to sendUnlockNotification with null for the second string and for the metadata and
     * 0 for the int, keeping showNotification as given.
     */
    static void notifyUnlocked(AchievementNotifier notifier, String profileGuid, AchievementStatus achievement, String unlockedAchievement, boolean showNotification) {
        notifier.sendUnlockNotification(profileGuid, null, achievement, unlockedAchievement, 0, showNotification, null);
    }

    /**
     * Forwards to sendAchievementsNotification with null string and metadata; reportNewlyUnlocked
     * is passed in the animate position, so it sets that flag.
     */
    static void notifyAchievements(AchievementNotifier notifier, String profileGuid, AchievementStatus achievement, List<Achievement> newlyUnlockedAchievements, boolean reportNewlyUnlocked) {
        notifier.sendAchievementsNotification(profileGuid, null, achievement, newlyUnlockedAchievements, reportNewlyUnlocked, null);
    }
}
