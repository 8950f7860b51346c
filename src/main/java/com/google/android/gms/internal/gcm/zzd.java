/*
 * Binder proxy base: p0 starts a token-stamped request, and E0 sends it as synchronous transaction
 * 2, checks for a remote exception and recycles both parcels, returning no reply data.
 */
package com.google.android.gms.internal.gcm;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzd implements IInterface {
   public final IBinder a;
   public final String b;

   public zzd(IBinder binder, String descriptor) {
      this.a = binder;
      this.b = descriptor;
   }

   public final Parcel p0() {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(this.b);
      return parcel;
   }

   @Override
   public IBinder asBinder() {
      return this.a;
   }

   /**
    * The finally block recycles both parcels even when transact or readException throws.
    */
   public final void E0(int transactionId, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         this.a.transact(2, data, reply, 0);
         reply.readException();
      } finally {
         data.recycle();
         reply.recycle();
      }
   }
}
