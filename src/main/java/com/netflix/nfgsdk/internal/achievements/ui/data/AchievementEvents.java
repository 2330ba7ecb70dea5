/*
 * Declares a marker interface that has no members.
 */
package com.netflix.nfgsdk.internal.achievements.ui.data;

public interface AchievementEvents {
}
