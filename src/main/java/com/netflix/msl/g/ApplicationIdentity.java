/*
 * Immutable value that pairs an identity string with a key version, and is compared and hashed on
 * both.
 */
package com.netflix.msl.g;

public final class ApplicationIdentity {

	private final String identity;
	private final int keyVersion;

	public ApplicationIdentity(String identity, int keyVersion) {
		this.identity = identity;
		this.keyVersion = keyVersion;
	}

	public final String getIdentity() {
		return identity;
	}

	public final int getKeyVersion() {
		return keyVersion;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o)
			return true;
		if (o instanceof ApplicationIdentity) {
			ApplicationIdentity that = (ApplicationIdentity) o;
			// A null identity equals only another null identity with the same version; comparing
			// references here avoids calling equals on null.
			if (identity == null || that.identity == null) {
				return identity == that.identity && keyVersion == that.keyVersion;
			}
			return identity.equals(that.identity) && keyVersion == that.keyVersion;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// String.valueOf turns a null identity into "null", so version 3 gives "null:3"; equal
		// objects always produce equal strings and so equal hashes.
		String hash = String.valueOf(identity).concat(":").concat(String.valueOf(keyVersion));
		return hash.hashCode();
	}

	@Override
	public final String toString() {
		return "ApplicationIdentity(identity=" + identity + ", keyVersion=" + keyVersion + ")";
	}
}
