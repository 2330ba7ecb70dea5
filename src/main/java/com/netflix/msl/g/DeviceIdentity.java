/*
 * Immutable wrapper around a device identity string tagged with a lifecycle stage; the only public
 * constructor tags it CREATED.
 */
package com.netflix.msl.g;

public final class DeviceIdentity {

	private final String identity;
	private final Lifecycle lifecycle;

	public DeviceIdentity(String identity) {
		this(identity, Lifecycle.CREATED);
	}

	private DeviceIdentity(String identity, Lifecycle lifecycle) {
		this.identity = identity;
		// Falling back to CREATED lets hashCode and toString call name() without a null check.
		this.lifecycle = lifecycle == null ? Lifecycle.CREATED : lifecycle;
	}

	public final String getIdentity() {
		return identity;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o)
			return true;
		if (o instanceof DeviceIdentity) {
			DeviceIdentity that = (DeviceIdentity) o;

			// Lifecycle is not compared: equality rests on the identity alone, and two null
			// identities count as equal.
			if (identity == null)
				return that.identity == null;
			return identity.equals(that.identity);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Hashes the text "<identity hash>:<lifecycle>", using 0 for a null identity, e.g.
		// "0:CREATED".
		return String.valueOf(identity == null ? 0 : identity.hashCode()).concat(":").concat(lifecycle.name()).hashCode();
	}

	@Override
	public final String toString() {
		return "DeviceIdentity(identity=" + identity + ", lifecycle=" + lifecycle.name() + ")";
	}

	public enum Lifecycle {

		CREATED, EXTRACTED
	}
}
