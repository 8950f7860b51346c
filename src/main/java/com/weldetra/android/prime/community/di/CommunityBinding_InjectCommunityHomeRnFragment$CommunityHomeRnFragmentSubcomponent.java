/*
 * Dagger Android subcomponent that injects a CommunityHomeRnFragment; its nested Factory creates
 * the injector for the fragment instance passed to it.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.community.rn.CommunityHomeRnFragment;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectCommunityHomeRnFragment$CommunityHomeRnFragmentSubcomponent extends AndroidInjector<CommunityHomeRnFragment> {
  interface Factory extends AndroidInjector.Factory<CommunityHomeRnFragment> {
  }
}
