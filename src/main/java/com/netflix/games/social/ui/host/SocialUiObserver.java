/*
 * Told when the social UI shows, hides or reports an error message.
 */
package com.netflix.games.social.ui.host;

public interface SocialUiObserver {
    void onError(String message);

    void onHide();

    void onShow();
}
