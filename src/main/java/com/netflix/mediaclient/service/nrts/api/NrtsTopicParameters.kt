package com.netflix.mediaclient.service.nrts.api

/**
 * The parameters of an NRTS topic. Implementations compare by value and give their parameters as text from
 * toString(), so two topics with the same name and equal parameters are the same subscription.
 */
interface NrtsTopicParameters
