package com.netflix.cl.model.context

import com.netflix.cl.model.Data

/**
 * State that holds for every event logged while it is added to the Logger (device, versions,
 * engagement ...).
 */
abstract class CLContext : Data()
