package com.netflix.mediaclient.service.user

/** The name the user agent uses for the player transfer checks and events. */
typealias PlayerTransferLogger = com.netflix.mediaclient.service.user.transfer.PlayerTransferUtils
