/*
 * Proxy that maps each zze call to a binder transaction on the wrapped service. Each method builds
 * a token-stamped request with p0, sends it through E0 under its own code, reads one value from
 * the reply and recycles the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg extends zza implements zze {
   public zzg(IBinder binder) {
      super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
   }

   @Override
   public final String getId() throws RemoteException {
      Parcel data = this.p0();
      Parcel reply = this.E0(1, data);
      String id = reply.readString();
      // E0 hands the reply to its caller, so it must be recycled here once the string has been
      // read.
      reply.recycle();
      return id;
   }

   @Override
   public final boolean w() throws RemoteException {
      Parcel data = this.p0();
      Parcel reply = this.E0(6, data);
      boolean isLimitAd = zzc.b(reply);
      reply.recycle();
      return isLimitAd;
   }

   @Override
   public final boolean i0(boolean limit) throws RemoteException {
      Parcel data = this.p0();
      zzc.a(data, true);
      Parcel reply = this.E0(2, data);
      boolean isLimitAd = zzc.b(reply);
      reply.recycle();
      return isLimitAd;
   }
}
