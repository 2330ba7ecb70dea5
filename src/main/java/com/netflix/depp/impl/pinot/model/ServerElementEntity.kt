package com.netflix.depp.impl.pinot.model

/**
 * An entity of a section: a game or a title that a treatment draws.
 */
interface ServerElementEntity
