/*
 * Declares the remote calls, each able to throw RemoteException, that zzg turns into binder
 * transactions 1, 6 and 2.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zze extends IInterface {
   String getId() throws RemoteException;
   boolean w() throws RemoteException;
   boolean i0(boolean flag) throws RemoteException;
}
