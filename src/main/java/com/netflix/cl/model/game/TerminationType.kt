/*
 * Marks why a session ended abnormally: a crash or oom.
 */
package com.netflix.cl.model.game

enum class TerminationType {
    crash,
    oom
}
