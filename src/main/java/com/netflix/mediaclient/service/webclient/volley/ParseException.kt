package com.netflix.mediaclient.service.webclient.volley

import com.android.volley.VolleyError

/** A response that could not be parsed. */
class ParseException(message: String?) : VolleyError(message)
