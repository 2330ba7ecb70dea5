/*
 * Has one run type, development, for a performance run.
 */
package com.netflix.cl.model.pft

enum class RunType {
    development
}
