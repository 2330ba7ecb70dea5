package com.netflix.mediaclient.service.msl.volley;

import com.netflix.msl.i.UserAuthenticationData;

/**
 * Name paired with an MSL value.
 */
public final class NamedMslValue {
    /** Name. */
    String name;
    /** Value. */
    UserAuthenticationData value;

    /**
     * Create a new name value pair.
     * @param name the name.
     * @param value the value.
     */
    public NamedMslValue(final String name, final UserAuthenticationData value) {
        // Both fields are stored as given; a null name or value is not rejected.
        this.name = name;
        this.value = value;
    }
}
