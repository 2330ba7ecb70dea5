/*
 * True for a non-null string with at least one character, even whitespace.
 */
package com.netflix.mediaclient.util

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
