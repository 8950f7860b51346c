/*
 * Dagger Android subcomponent that injects members into a GroupItemViewHolder; its nested Factory
 * creates the injector for each view holder.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.community.ui.GroupItemViewHolder;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectGroupItemViewHolder$GroupItemViewHolderSubcomponent extends AndroidInjector<GroupItemViewHolder> {
  interface Factory extends AndroidInjector.Factory<GroupItemViewHolder> {
  }
}
