package com.netflix.mediaclient.service.user.signup

import android.content.Context
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.user.request.NgpCreateGuestAccountRequest

/** The guest account creation the guest workflow confirms, sent with [agent]'s GraphQL client in [locale]. */
fun AccountConfirmRequest(context: Context, agent: Agent, locale: String) =
    NgpCreateGuestAccountRequest(context, agent.getGraphQLClient(), locale)
