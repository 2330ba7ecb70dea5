/*
 * Chooses between two fixed ECC scheme keys, production and test, based on a boolean flag.
 */
package com.netflix.mediaclient.service.msl;

import com.netflix.msl.client.c.SchemeKey;

public final class MslKeys {
   private static final SchemeKey sharkbootKey;
   private static final SchemeKey sharkbootTestKey;

   /**
    * True returns the test key and false the production key. Both are built once in the static
    * block, so each call returns the same instance.
    */
   public static SchemeKey getKey(boolean testmsl) {
      return testmsl?sharkbootTestKey:sharkbootKey;
   }

   // Production and test ECC public keys
   static {
      sharkbootKey = new SchemeKey(SchemeKey.Type.ECC, "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE4mXYZP8delt7ZUr1sL/h8/Uwg+KrKi65YsfLuWpV/Z6hUQ5t45c7BQpNQZ1+JfMh9vUTdZHeiJf2dk/0rR+1Ug==", SchemeKey.Id.SHARKBOOT);
      sharkbootTestKey = new SchemeKey(SchemeKey.Type.ECC, "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEKX2J2nMFuFJOGlFEWikMsSMW5Eiy3/JlLIE61a9/qwRPaU44XN8/PykRgneT6h3KNrjSmSstr7bGzYYUSK6WVg==", SchemeKey.Id.SHARKBOOT_TEST);
   }
}
