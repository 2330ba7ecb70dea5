package com.netflix.mediaclient.service.nrts.impl.client

/** A topic as a subscribe request carries it: name, parameters and the time of its latest message. */
typealias TopicSnapshot = Topic
