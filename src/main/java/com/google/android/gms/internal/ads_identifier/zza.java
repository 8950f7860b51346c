/*
 * Generic binder proxy base: p0 begins a request with the descriptor given at construction, and E0
 * sends it under a caller-chosen code and returns the checked reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
   public final IBinder a;
   public final String b;

   public zza(IBinder binder, String descriptor) {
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
    * Flag 0 makes the call wait for the reply. The data parcel is recycled in every case. The
    * caller owns and must recycle the returned reply, unless a RuntimeException escapes, when it
    * is recycled here first.
    */
   public final Parcel E0(int transacNum, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.a.transact(transacNum, data, reply, 0);
         reply.readException();
      } catch (RuntimeException ex) {
         reply.recycle();
         throw ex;
      } finally {
         data.recycle();
      }

      return reply;
   }
}
