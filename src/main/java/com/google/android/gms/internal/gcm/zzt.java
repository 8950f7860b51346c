/*
 * Weak reference to a Throwable, usable as a hash key: it stores the referent's identity hash, so
 * hashCode stays stable after collection.
 */
package com.google.android.gms.internal.gcm;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

public final class zzt extends WeakReference<Throwable> {
   public final int a;

   public zzt(Throwable referent, ReferenceQueue<Throwable> referenceQueue) {
      super(referent, referenceQueue);
      Objects.requireNonNull(referent, "The referent cannot be null");
      this.a = System.identityHashCode(referent);
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == null || obj.getClass() != zzt.class) {
         return false;
      } else if (this == obj) {
         return true;
      } else {
         zzt other = (zzt) obj;
         // Equality is by identity. Once both references are cleared, get() gives null on each, so
         // cleared keys with equal hashes compare equal.
         return this.a == other.a && this.get() == other.get();
      }
   }

   @Override
   public final int hashCode() {
      return this.a;
   }
}
