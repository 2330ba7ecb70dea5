/*
 * Records string metric values by key; the eager put, set and add methods only wrap the value in a
 * lambda for their lazy counterparts.
 */
package com.netflix.games.util

interface MetricSink {
    fun putValue(key: String, value: String) = putLazy(key) { value }
    fun setValue(key: String, value: String) = setLazy(key) { value }
    fun addValue(key: String, value: String) = addLazy(key) { value }
    fun putLazy(key: String, value: () -> String)
    fun addLazy(key: String, value: () -> String)
    fun setLazy(key: String, value: () -> String)
    fun replaceLazy(key: String, value: () -> String)
}
