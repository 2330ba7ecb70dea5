/*
 * Turns the start, end and error stages of an experimentation player config fetch into
 * client-logging events, each sent through Logger.logEvent. Every event carries the current game
 * play session id and SDK type from NetflixPlatformProvider. The end event also reads the shared
 * ConfigStore and maps the result's error through ErrorMapper.
 */
package com.netflix.games.gameconfiguration.metrics

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.ExperimentationPlayerConfigGet
import com.netflix.cl.model.event.discrete.game.mobile.ExperimentationPlayerConfigGetEnd
import com.netflix.cl.model.event.discrete.game.mobile.ExperimentationPlayerConfigGetError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.store.ConfigStore
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.cloudsave.errors.ErrorMapper

class ExperimentationConfigMetrics(private val store : ConfigStore) : ConfigEventReporter {
    override fun reportGetStart(key : String) {
        val item = ExperimentationPlayerConfigGet(
                key,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
        )
        Logger.logEvent(item)
    }

    override fun reportGetEnd(result : NetflixResult<String>, duration : Long, key : String?) {
        // The second argument is the negation of store.isSuccessful(), so it is true whenever the
        // store reports no success. Error type and code come from ErrorMapper applied to
        // result.error, which can be null.
        val item = ExperimentationPlayerConfigGetEnd(
                null,
                !store.isSuccessful(),
                1L,
                ErrorMapper.errorType(result.error),
                ErrorMapper.errorCode(result.error),
                duration,
                key,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
        )
        Logger.logEvent(item)
    }

    override fun reportGetError(result : NetflixResult<String>, duration : Long, key : String?) {
        // Unlike the end event, the error type here is always ErrorType.config. The details hold
        // result.error's string form and its code; a null error gives the string "null" for both.
        val item = ExperimentationPlayerConfigGetError(
                1L,
                duration,
                null,
                ErrorType.config,
                key,
                ErrorDetails(
                    result.error.toString(),
                    result.error?.code.toString(),
                    false,
                    null,
                    null
                ),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
        )
        Logger.logEvent(item)
    }
}
