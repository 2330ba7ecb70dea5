package com.netflix.mediaclient.service.webclient.model.leafs

/**
 * The name AccountData uses for the account's owner built from the primary profile; the user store
 * keeps it in the JSON form that UserData reads back.
 */
typealias AccountUser = UserModel
