/*
 * bind gives the host a user agent, a social database events API and a loader; onEvent delivers
 * named game service events.
 */
package com.netflix.games.social.ui.host;

import com.netflix.games.social.db.SocialDatabaseEventsApi;
import com.netflix.mediaclient.service.games.events.GameServiceEvent;
import com.netflix.mediaclient.service.user.UserAgent;

public interface SocialUiHost {
    void bind(UserAgent agent, SocialDatabaseEventsApi database, SocialUiLoader uiLoader);

    void onEvent(String name, GameServiceEvent event);
}
