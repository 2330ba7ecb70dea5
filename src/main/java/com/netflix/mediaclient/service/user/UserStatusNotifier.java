/*
 * Tells listeners about login and logout by posting one task to the given Handler. The listeners
 * are called later on that Handler's thread, not on the caller's thread.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import java.util.Set;

final class UserStatusNotifier {
  static void notifyUserLoggedOut(Handler handler, final Set<UserStatusListener> set, final UserAgent.LogoutReason logoutReason) {
    handler.post(new Runnable() {
      public void run() {
        // The set is read when the task runs, not when it is posted, so listeners added or removed
        // in between are included or skipped.
        for (UserStatusListener listener : set) {
          listener.onLogout(logoutReason);
        }
      }
    });
  }

  static void notifyUserLoggedIn(Handler handler, final Set<UserStatusListener> set) {
    handler.post(new Runnable() {
      public void run() {
        for (UserStatusListener listener : set) {
          listener.onLogin();
        }
      }
    });
  }
}
