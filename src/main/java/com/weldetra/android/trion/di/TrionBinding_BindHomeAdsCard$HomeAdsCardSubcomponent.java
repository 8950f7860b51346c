/*
 * Dagger Android subcomponent interface that injects HomeAdsCard, with a nested Factory that
 * creates it.
 */
package com.weldetra.android.trion.di;

import com.weldetra.android.trion.widget.HomeAdsCard;

import dagger.android.AndroidInjector;

public interface TrionBinding_BindHomeAdsCard$HomeAdsCardSubcomponent extends AndroidInjector<HomeAdsCard> {
  interface Factory extends AndroidInjector.Factory<HomeAdsCard> {
  }
}
