/*
 * Turns a raw IBinder into a zze: null gives null, a same-process object already implementing zze
 * is returned directly, and anything else is wrapped in a zzg proxy.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;

public abstract class zzf extends zzb implements zze {
   public static zze p0(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
         if (iInterface instanceof zze) {
            return (zze) iInterface;
         } else {
            return new zzg(binder);
         }
      }
   }
}
