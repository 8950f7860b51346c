/*
 * Dagger Android subcomponent that injects members into a PackPickerView; the nested Factory
 * creates the injector for each view.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.sticker.PackPickerView;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectPackPickerView$PackPickerViewSubcomponent extends AndroidInjector<PackPickerView> {
  interface Factory extends AndroidInjector.Factory<PackPickerView> {
  }
}
