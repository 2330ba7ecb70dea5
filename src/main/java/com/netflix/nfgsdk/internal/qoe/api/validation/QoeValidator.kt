package com.netflix.nfgsdk.internal.qoe.api.validation

/** The QoE validator that a sampled QoeManager hands out; its callers use none of its members yet. */
interface QoeValidator
