/*
 * Defines a closed set of config lifecycle events as singleton objects, each carrying a fixed
 * eventName string. Each object overrides equals to match only an instance of its own type and
 * pairs it with a constant hashCode, so equal values hash alike. Each object's toString returns a
 * fixed value that is not its eventName.
 */
package com.netflix.mediaclient.service.config

/**
 * Config-related lifecycle events, each identified by its [eventName].
 */
sealed class ConfigEvent(val eventName: String) {
    object OnInit : ConfigEvent("onInit") {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnInit) return false
            return true
        }

        /**
         * Logs or string templates that print an event show this value, not eventName, so code
         * that needs "onInit" must read eventName.
         */
        override fun toString(): String = "diff"

        override fun hashCode(): Int = -1254348703
    }

    object OnForeground : ConfigEvent("onForeground") {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnForeground) return false
            return true
        }

        override fun toString(): String = "getMetric"

        override fun hashCode(): Int = -1752493016
    }

    object OnLogin : ConfigEvent("onLogin") {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnLogin) return false
            return true
        }

        override fun toString(): String = "putMetric"

        override fun hashCode(): Int = 916670820
    }

    object OnProfileChange : ConfigEvent("onProfileChange") {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnProfileChange) return false
            return true
        }

        override fun toString(): String = "set"

        override fun hashCode(): Int = 841618868
    }
}
