/*
 * Defines a closed set of entity authentication schemes. The constructor is private, so the static
 * initializer creates every instance this class will ever have, and four of those instances are
 * exposed as constants.
 */
package com.netflix.msl.d;

public final class KeyScheme extends EntityAuthScheme {
    
    public static final EntityAuthScheme WIDEVINE;
    public static final EntityAuthScheme MIGRATION;
    public static final EntityAuthScheme WIDEVINE_APPID;
    public static final EntityAuthScheme NONE_APPID;

    // Every scheme is constructed here, in this order; only some are kept in fields.
    static {
        new KeyScheme("MGK", true, true);
        new KeyScheme("MGK_PROFILE", true, true);
        new KeyScheme("ANYCAST", false, true);
        new KeyScheme("FAIRPLAY_MGK", true, true);
        // All four schemes stored in fields pass false for both flags, while each unstored scheme
        // passes true as its last argument.
        WIDEVINE = new KeyScheme("WIDEVINE", false, false);
        MIGRATION = new KeyScheme("MIGRATION", false, false);
        WIDEVINE_APPID = new KeyScheme("WIDEVINE_APPID", false, false);
        new KeyScheme("MGK_APPID", true, true);
        NONE_APPID = new KeyScheme("NONE_APPID", false, false);
    }
    
    private KeyScheme(final String name, final boolean fallback, final boolean reserved) {
        super(name, fallback, reserved);
    }
}
