/*
 * Enum with two entry points, the offline menu and discovery home.
 */
package com.netflix.mediaclient.service.config

enum class EntryPoint{
    OFFLINE_MENU,
    DISCOVERY_HOME
}
