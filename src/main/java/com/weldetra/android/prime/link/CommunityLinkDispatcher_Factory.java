/*
 * Builds a CommunityLinkDispatcher with its no-argument constructor, then has the given
 * MembersInjector fill its injected fields before returning it. Each get call makes a new
 * instance.
 */
package com.weldetra.android.prime.link;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CommunityLinkDispatcher_Factory implements Factory<CommunityLinkDispatcher> {
  private final MembersInjector<CommunityLinkDispatcher> membersInjector;
  
  public CommunityLinkDispatcher_Factory(MembersInjector<CommunityLinkDispatcher> membersInjector) {  
    // The assert only checks when assertions are enabled. Otherwise a null injector fails later,
    // in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CommunityLinkDispatcher get() {  
    CommunityLinkDispatcher instance = new CommunityLinkDispatcher();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommunityLinkDispatcher> create(MembersInjector<CommunityLinkDispatcher> membersInjector) {    
    return new CommunityLinkDispatcher_Factory(membersInjector);
  }
}
