/*
 * Server-side binder base: it registers itself as the local interface for its descriptor. For
 * codes up to 16777215, onTransact verifies the caller's interface token. Every call then goes to
 * g3, which subclasses override.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zab extends Binder implements IInterface {
   public zab(String descriptor) {
      this.attachInterface(this, descriptor);
   }

   @Override
   public final boolean onTransact(int transacNum, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Higher codes go to Binder's own handler first. They reach g3 only if that handler does not
      // claim them.
      if (transacNum > 16777215) {
         if (super.onTransact(transacNum, data, reply, flags)) {
            return true;
         }
      } else {
         data.enforceInterface(this.getInterfaceDescriptor());
      }

      return this.g3(transacNum, data, reply, flags);
   }

   public boolean g3(int number, Parcel data, Parcel reply, int code) throws RemoteException {
      throw null;
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }
}
