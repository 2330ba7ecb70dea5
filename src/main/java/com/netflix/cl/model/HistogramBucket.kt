/*
 * Declares a bucket type that inherits everything from Data, adding no members.
 */
package com.netflix.cl.model

class HistogramBucket : Data() {
}
