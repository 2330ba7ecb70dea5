/*
 * Enumerates the kinds of input; publicHandle is the only one defined.
 */
package com.netflix.cl.model

enum class InputKind {
    publicHandle
}
