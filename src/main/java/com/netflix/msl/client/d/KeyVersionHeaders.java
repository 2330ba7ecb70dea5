/*
 * A string map that starts with a single keyVersion entry, so 3 is stored as "3".
 */
package com.netflix.msl.client.d;

import java.util.HashMap;

/**
 * Headers carrying the key version.
 */
class KeyVersionHeaders extends HashMap<String, String> {

    KeyVersionHeaders(final int keyVersion) {
        this.put("keyVersion", Integer.toString(keyVersion));
    }

}
