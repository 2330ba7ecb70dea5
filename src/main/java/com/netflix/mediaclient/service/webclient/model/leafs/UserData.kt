package com.netflix.mediaclient.service.webclient.model.leafs

/** The name the user store uses for the user it restores from its JSON form. */
typealias UserData = UserModel
