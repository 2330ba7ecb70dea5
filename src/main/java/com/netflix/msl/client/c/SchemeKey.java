package com.netflix.msl.client.c;

/**
 * A public key of the remote entity that a scheme authenticates against: its algorithm, its
 * Base64 text and which of the known keys it is (MslKeys holds them).
 */
public final class SchemeKey {
    public enum Type {
        ECC
    }

    public enum Id {
        SHARKBOOT,
        SHARKBOOT_TEST
    }

    private final Type type;
    private final String key;
    private final Id id;

    public SchemeKey(Type type, String key, Id id) {
        this.type = type;
        this.key = key;
        this.id = id;
    }

    public Type getType() {
        return type;
    }
}
