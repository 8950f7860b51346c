/*
 * zzl implementation whose a returns null for any string and number.
 */
package com.google.android.gms.internal.gcm;

public final class zzn implements zzl {

   @Override
   public final zzo a(String str, int i) {
      return null;
   }
}
