/*
 * Dagger Android subcomponent that injects a GlowArticleActivity's members; its nested Factory
 * creates that injector for the activity instance given.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.healthlib.GlowArticleActivity;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent extends AndroidInjector<GlowArticleActivity> {
  interface Factory extends AndroidInjector.Factory<GlowArticleActivity> {
  }
}
