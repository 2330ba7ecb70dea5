/*
 * Declares logging calls for social screens, each taking an event name or view pair plus the
 * SocialScreenModel it came from, except logNavigation, which records only a move between two
 * AppViews.
 */
package com.netflix.games.social.events;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.game.GamePlayerList;
import com.netflix.games.social.db.SocialAction;
import com.netflix.games.social.ui.models.SocialScreenModel;

public interface SocialEventLogger {
    void logAction(String name, AppView appView, AppView otherView, SocialScreenModel model);

    /**
     * Same arguments as logAction plus a SocialAction; it is the only method here that takes one.
     */
    void logActionWithType(String name, AppView appView, AppView otherView, SocialScreenModel model, SocialAction socialAction);

    void logEvent(String name, AppView appView, AppView otherView, SocialScreenModel model);

    void logNavigation(AppView appView, AppView otherView);

    /**
     * The only method that takes a GamePlayerList and an int in place of a second AppView.
     */
    void logPlayerAction(String name, AppView appView, GamePlayerList gamePlayerList, int index, SocialScreenModel model);

    void logTransition(String name, AppView appView, AppView otherView, SocialScreenModel model);
}
