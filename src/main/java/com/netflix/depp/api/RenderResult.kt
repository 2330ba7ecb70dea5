package com.netflix.depp.api

/**
 * Whether all the items of a page or section are in its list: an Incomplete one gets a footer
 * while its next items load.
 */
enum class RenderResult {
    Complete,
    Incomplete
}
