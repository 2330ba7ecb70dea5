/*
 * Default QoeValidator implementation; its body declares no members of its own.
 */
package com.netflix.nfgsdk.internal.qoe.impl.validation

import com.netflix.nfgsdk.internal.qoe.api.validation.QoeValidator

internal class DefaultQoeValidator : QoeValidator
