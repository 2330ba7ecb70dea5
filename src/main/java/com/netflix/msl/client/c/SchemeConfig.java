/*
 * Holds the default SchemeKey; the only constructor leaves the secondary scheme null.
 */
package com.netflix.msl.client.c;

public final class SchemeConfig {
    private final SchemeKey defaultScheme;

    private final SchemeKey secondaryScheme;

    public SchemeConfig(SchemeKey defaultScheme) {
        this.defaultScheme = defaultScheme;
        this.secondaryScheme = null;
    }
    
    public final SchemeKey getDefaultScheme() {
        return this.defaultScheme;
    }
    
    public final SchemeKey getSecondaryScheme() {
        return this.secondaryScheme;
    }
    
    /**
     * Matches the type against the default scheme only: a match returns it, and any other type
     * returns null.
     */
    public final SchemeKey getScheme(SchemeKey.Type scheme) {
        if (this.defaultScheme.getType() == scheme) {
            return this.defaultScheme;
        }
        return null;
    }
    
}
