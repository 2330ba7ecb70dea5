package com.netflix.nfgsdk.internal.api

import com.netflix.nfgsdk.internal.autologin.Status

/** The status of an auto-login token request, under the name its social callers use. */
internal typealias ApiStatus = Status
