package com.netflix.mediaclient.ui.auth.login.phone

/**
 * A country of the country selector's list, flagged when it is the one already chosen.
 */
data class PhoneCodeListWrapper(val phoneCode: PhoneCode, val isSelected: Boolean)
