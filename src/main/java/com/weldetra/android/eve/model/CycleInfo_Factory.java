/*
 * Dagger factory that builds a CycleInfo with its no-argument constructor and then runs the
 * members injector, so the object is returned with its fields already injected.
 */
package com.weldetra.android.eve.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CycleInfo_Factory implements Factory<CycleInfo> {
  private final MembersInjector<CycleInfo> membersInjector;

  public CycleInfo_Factory(MembersInjector<CycleInfo> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CycleInfo get() {
    CycleInfo instance = new CycleInfo();
    // Injection has to follow construction; skipping it would hand out a CycleInfo whose injected
    // fields are still unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CycleInfo> create(MembersInjector<CycleInfo> membersInjector) {
    return new CycleInfo_Factory(membersInjector);
  }
}
