/*
 * Records that throwtype2 is suppressed by throwtype1 by adding it to what this.a.a returns for
 * throwtype1.
 */
package com.google.android.gms.internal.gcm;

import java.util.Objects;

public final class zzu extends zzr {
   public final zzs a = new zzs();

   @Override
   public final void a(Throwable throwtype1, Throwable throwtype2) {
      // This runs before the null check, so two null arguments raise IllegalArgumentException.
      if(throwtype2 == throwtype1) {
         throw new IllegalArgumentException("Self suppression is not allowed.", throwtype2);
      } else {
         Objects.requireNonNull(throwtype2, "The suppressed exception cannot be null.");
         this.a.a(throwtype1, true).add(throwtype2);
      }
   }
}
