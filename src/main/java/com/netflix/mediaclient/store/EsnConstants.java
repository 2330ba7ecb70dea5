/*
 * Holds fixed ESN strings in statics. Loading the class first runs AppInit.ensureInitialized() and
 * only then assigns the prefix, so getPrefix returns a value set after that call.
 */
package com.netflix.mediaclient.store;

import com.netflix.mediaclient.util.AppInit;

/**
 * Holder for ESN and secret key.
 */
public final class EsnConstants {

    private static String prefix;

    static {
        AppInit.ensureInitialized();
        prefix = "NFANDROID1-";
    }

    private static final String SECRET = "YOUR_SECRET_KEY";

    public static String getSecret() {
        return SECRET;
    }

    public static String getPrefix() {
        return prefix;
    }

    public static String getSeparator() {
        return "-";
    }

    public static String getAltSeparator() {
        return "_";
    }
}
