package com.netflix.mediaclient.service.user.initialization

/** The start-up step for a last known user that MSL does not know. */
typealias UnknownUserInitializer = com.netflix.mediaclient.service.user.initstep.LastKnownUserIsNotValid
