/*
 * Holds one on/off switch for a feature, off unless set.
 */
package com.netflix.games.social.ui

data class FeatureFlag (val enabled: Boolean = false)
