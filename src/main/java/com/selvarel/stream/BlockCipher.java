/*
 * Runs a Feistel-style transform on two 32-bit halves using round subkeys and four byte-indexed
 * lookup tables, and writes the resulting pair into out.
 */
package com.selvarel.stream;

public final class BlockCipher {

	public static void crypt(int v0, int v1, boolean decrypt, int rounds, int[] key, int[][] counts, int[] out) {
		if (!decrypt) {
			// When decrypt is false, the subkeys are applied in reverse order; the array is
			// reversed back before returning.
			reverse(key);
		}
		for (int i = 0; i < rounds; i++) {
			int temp = v0 ^ key[i];
			v0 = v1 ^ ((counts[0][(v0 ^ key[i]) >>> 24] + counts[1][((v0 ^ key[i]) >>> 16) & 0xff]) ^ counts[2][((v0 ^ key[i])  >>> 8) & 0xff]) + counts[3][(v0 ^ key[i]) & 0xff]; 
			v1 = temp;
		}
		int temp = v0;
		v0 = v1 ^ key[key.length - 1];
		v1 = temp  ^ key[key.length - 2];
		if (!decrypt) {
			reverse(key);
		}
		out[0] = v0;
		out[1] = v1;
	}
	
	private static void reverse(int[] key) {
		for (int i = 0; i < key.length / 2; i++) {
			int t = key[i];
			key[i] = key[key.length - i - 1];
			key[key.length - i - 1] = t;
		}
	}

}
