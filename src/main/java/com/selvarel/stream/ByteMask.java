/*
 * XORs each byte whose index bit is set in mask.
 */
package com.selvarel.stream;

public class ByteMask {
	
	public static void xorMasked(byte[] array, byte xor, long mask) {
		for (int i = 0; i < array.length; i++) {
			if ((mask & (1L << i)) != 0) {
				array[i] ^= xor;
			}
		}
	}

}
