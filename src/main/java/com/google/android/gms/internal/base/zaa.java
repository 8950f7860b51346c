/*
 * Binder proxy base with two send paths. H0 sends a one-way transaction. E0 makes a synchronous
 * call whose reply is only checked for a remote exception and then discarded. Requests should come
 * from p0 so that they carry the descriptor token.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa implements IInterface {
   public final IBinder a;
   public final String b;

   public zaa(IBinder remote, String descriptor) {
      this.a = remote;
      this.b = descriptor;
   }

   public final Parcel p0() {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(this.b);
      return parcel;
   }

   @Override
   public final IBinder asBinder() {
      return this.a;
   }

   public final void H0(int transactionId, Parcel data) throws RemoteException {
      try {
         // Flag 1 is FLAG_ONEWAY, so no reply parcel is passed and the call returns without
         // waiting for the remote side.
         this.a.transact(1, data, null, 1);
      } finally {
         data.recycle();
      }
   }

   public final void E0(int transactionId, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         this.a.transact(transactionId, data, reply, 0);
         reply.readException();
      } finally {
         data.recycle();
         reply.recycle();
      }
   }
}
