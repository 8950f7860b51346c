/*
 * Dagger Android subcomponent that injects a GlowArticleHomeActivity's members; its nested Factory
 * creates that injector for the activity instance passed to it.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.healthlib.GlowArticleHomeActivity;

import dagger.android.AndroidInjector;

public interface CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent extends AndroidInjector<GlowArticleHomeActivity> {
  interface Factory extends AndroidInjector.Factory<GlowArticleHomeActivity> {
  }
}
