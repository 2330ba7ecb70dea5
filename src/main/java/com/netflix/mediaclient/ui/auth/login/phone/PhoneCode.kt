package com.netflix.mediaclient.ui.auth.login.phone

/**
 * A country of the login configuration for phone sign-in: its ISO code, its name and its calling
 * code prefix (digits, without "+").
 */
data class PhoneCode(
    val id: String,
    val name: String,
    val phoneCode: String,
) {
    /** The calling code as shown and sent with the phone number, e.g. "+1"; empty without a prefix. */
    val formattedCountryCode: String
        get() = if (phoneCode.isEmpty()) "" else "+${phoneCode.removePrefix("+")}"
}
