/*
 * Defines the achievement lifecycle states, each tied to an integer snapshot code. The companion
 * builds a map from snapshot code to state, picks a reset state from three flags, and groups
 * snapshot codes into lists. Each check method tests whether a state's snapshot is in one of those
 * lists, so changing a list changes the matching check.
 */
package com.netflix.games.progression.achievements.db

enum class AchievementState(val snapshot: Int) {
  LOCKED_HIDDEN(0),
  LOCKED(20),
  UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK(30),
  UNLOCKED_NOTIFY_USER(40),
  UNLOCKED_AWAIT_SERVER_NOTIFY(50),
  OFFLINE_UNLOCKED_NOTIFY_USER(60),
  OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY(70),
  UNLOCKED_NOTIFIED(100);

  companion object {
    /**
     * Maps a snapshot code back to its state; a code with no state, such as 10, gives null from
     * get.
     */
    val stateBySnapshot = values().associateBy { it.snapshot }

    /**
     * Picks the state an achievement is reset to from its hidden, locked and notified flags.
     * Hidden wins over notified, and notified wins over locked.
     */
    fun getResetStates(
        isHidden: Boolean,
        isLocked: Boolean,
        isNotified: Boolean
    ): AchievementState =
        when {
          isHidden -> LOCKED_HIDDEN
          isNotified -> UNLOCKED_NOTIFIED
          isLocked -> LOCKED
          else -> {
            // Reached only when all three flags are false, giving an unlocked state that still has
            // to notify the user.
            UNLOCKED_NOTIFY_USER
          }
        }

    /** Groups of snapshot values used by the state checks below. */
    val lockedHidden = listOf(LOCKED_HIDDEN.snapshot)
    @JvmField val locked = listOf(LOCKED.snapshot)
    val hiddenOrLocked = listOf(LOCKED_HIDDEN.snapshot, LOCKED.snapshot)
    val unlockedStates =
        listOf(UNLOCKED_NOTIFY_USER.snapshot, UNLOCKED_AWAIT_SERVER_NOTIFY.snapshot, UNLOCKED_NOTIFIED.snapshot)
    val validStates =
        listOf(
            UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.snapshot,
            UNLOCKED_NOTIFY_USER.snapshot,
            UNLOCKED_AWAIT_SERVER_NOTIFY.snapshot,
            UNLOCKED_NOTIFIED.snapshot,
            OFFLINE_UNLOCKED_NOTIFY_USER.snapshot,
            OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.snapshot)
    val notifiedStates =
        listOf(UNLOCKED_NOTIFIED.snapshot, OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.snapshot)
    val notifyUserStates =
        listOf(UNLOCKED_NOTIFY_USER.snapshot, OFFLINE_UNLOCKED_NOTIFY_USER.snapshot)
    val localAwaitStates =
        listOf(
            UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.snapshot,
            OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.snapshot)
    val awaitStates =
        listOf(
            UNLOCKED_AWAIT_SERVER_NOTIFY.snapshot,
            OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.snapshot)
    /**
     * Holds the same codes as hiddenOrLocked, so isLocked and isHiddenOrLocked give the same
     * answer for every state.
     */
    private val lockedStates = listOf(LOCKED_HIDDEN.snapshot, LOCKED.snapshot)

    fun isLocked(state: AchievementState) = lockedStates.contains(state.snapshot)

    fun isHiddenOrLocked(state: AchievementState) = hiddenOrLocked.contains(state.snapshot)

    fun isLockedHidden(state: AchievementState) = lockedHidden.contains(state.snapshot)

    /**
     * Only three unlocked states count here; UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK and both offline
     * states return false.
     */
    fun isUnlocked(state: AchievementState) = unlockedStates.contains(state.snapshot)

    /**
     * OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY is in both notifiedStates and localAwaitStates,
     * so it passes isNotified and isLocalAwaitServerUnlock.
     */
    fun isNotified(state: AchievementState) = notifiedStates.contains(state.snapshot)

    fun isLocalAwaitServerUnlock(state: AchievementState) = localAwaitStates.contains(state.snapshot)

    fun isNotifyUser(state: AchievementState) = notifyUserStates.contains(state.snapshot)
  }
}
