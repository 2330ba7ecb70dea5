/*
 * Loads a SocialScreenModel for an id wrapped in a NetflixResult. refresh and sync are suspending
 * calls that complete with Unit and return no data.
 */
package com.netflix.games.social.ui.host;

import com.netflix.games.NetflixResult;
import com.netflix.games.social.ui.models.SocialScreenModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SocialUiLoader {
    Object load(String id, Continuation<? super NetflixResult<SocialScreenModel>> continuation);

    Object refresh(Continuation<? super Unit> continuation);

    Object sync(Continuation<? super Unit> continuation);
}
