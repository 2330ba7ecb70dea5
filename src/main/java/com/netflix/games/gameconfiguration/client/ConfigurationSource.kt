package com.netflix.games.gameconfiguration.client

import com.netflix.games.gameconfiguration.service.GameConfigurationService

/** Where GameConfigurationClient fetches the configuration from: the configuration service. */
internal typealias ConfigurationSource = GameConfigurationService
