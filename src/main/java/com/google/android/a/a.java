/*
 * Client proxy over a remote binder: p0 starts a request stamped with the fixed interface token in
 * b, and E0 sends it as synchronous transaction 1.
 */
package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a implements IInterface {
   public final IBinder a;
   public final String b;

   public a(IBinder binder) {
      this.a = binder;
      this.b = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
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

   /**
    * The request parcel is always recycled here. The reply goes to the caller, who must recycle
    * it, unless a RuntimeException escapes, in which case it is recycled before rethrowing.
    */
   public final Parcel E0(Parcel parcel) throws RemoteException {
      Parcel result = Parcel.obtain();
      try {
         this.a.transact(1, parcel, result, 0);
         result.readException();
      } catch (RuntimeException e) {
         result.recycle();
         throw e;
      } finally {
         parcel.recycle();
      }
      return result;
   }
}
